/*
 * Coroutine body that marks a product field on DefineProductActivity as a duplicate: kind 0 puts
 * an error on the name field and any other kind puts one on the barcode field. b starts a run by
 * calling create with the scope and continuation, then invokeSuspend with Unit. create builds a
 * fresh instance for the same activity and kind, so each launch reuses neither state nor
 * continuation.
 */
package app.ui;

import com.google.android.material.textfield.TextInputLayout;

import ir.tortaren.savinhesab.DefineProductActivity;

import app.ui2.DefineProductBinding;

public final class ProductValidationCoroutine extends ba.i implements ja.p_2<Object, Object, Object> {
    public final int kind;
    public final DefineProductActivity activity;

    public ProductValidationCoroutine(DefineProductActivity defineProductActivity, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = defineProductActivity;
    }

    @Override // ja.p_2
    public final Object b(Object scope, Object continuation) {
        // Both branches do the same thing; kind only matters later, in create and invokeSuspend.
        switch (this.kind) {
            case 0:
                return ((ProductValidationCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(v9.m_2.a);
            default:
                return ((ProductValidationCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(v9.m_2.a);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The kind is carried into the copy, so the new instance takes the same branch in
        // invokeSuspend; any nonzero kind becomes 1, which also selects the default branch.
        switch (this.kind) {
            case 0:
                return new ProductValidationCoroutine(this.activity, continuation, 0);
            default:
                return new ProductValidationCoroutine(this.activity, continuation, 1);
        }
    }

    // 0: the product name is already taken, otherwise: the barcode is already taken
    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        kotlin.Unit unit = v9.m_2.a;
        DefineProductActivity defineProductActivity = this.activity;
        switch (kind) {
            case 0:
                y5.bf.b(obj);
                DefineProductBinding bindingForName = defineProductActivity.binding;
                // A null binding is not allowed here: the throw after ka.h.k means this branch
                // never goes on to set an error.
                if (bindingForName == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) bindingForName.nameLayout).setError("این نام قبلاً ثبت شده است");
                return unit;
            default:
                y5.bf.b(obj);
                DefineProductBinding bindingForBarcode = defineProductActivity.binding;
                if (bindingForBarcode == null) {
                    ka.h.k("binding");
                    throw null;
                }
                ((TextInputLayout) bindingForBarcode.barcodeLayout).setError("این بارکد قبلاً ثبت شده است");
                return unit;
        }
    }
}
