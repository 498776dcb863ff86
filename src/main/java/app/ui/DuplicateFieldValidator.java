/*
 * Shows a duplicate-value error on a registration form as a coroutine block. Mode 0 puts "phone
 * number is a duplicate" on inputLayout5, any other mode puts "national code is a duplicate" on
 * inputLayout4, and each then moves focus to that field. b runs a fresh copy made by create and
 * returns invokeSuspend's result, which is the boxed outcome of requestFocus.
 */
package app.ui;

import app.ui2.RegistrationFormBinding;

public final class DuplicateFieldValidator extends ba.i implements ja.p_2<Object, Object, Object> {
    /**
     * 0 targets the phone field; create turns any other value into 1, so copies only ever carry 0
     * or 1.
     */
    public final int mode;
    public final RegistrationFormBinding binding;

    public DuplicateFieldValidator(RegistrationFormBinding binding, kotlin.coroutines.Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        kotlin.Unit unit = v9.m_2.a;
        switch (this.mode) {
            case 0:
                return ((DuplicateFieldValidator) create((kotlinx.coroutines.CoroutineScope) obj, continuation)).invokeSuspend(unit);
            default:
                return ((DuplicateFieldValidator) create((kotlinx.coroutines.CoroutineScope) obj, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new DuplicateFieldValidator(this.binding, continuation, 0);
            default:
                return new DuplicateFieldValidator(this.binding, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RegistrationFormBinding binding = this.binding;
        switch (this.mode) {
            case 0:
                y5.bf.b(obj);
                binding.inputLayout5.setError("شماره تلفن تکراری است");
                // The Boolean from requestFocus becomes the block's result, and b hands it back to
                // its caller.
                return binding.inputLayout5.requestFocus();
            default:
                y5.bf.b(obj);
                binding.inputLayout4.setError("کد ملی تکراری است");
                return binding.inputLayout4.requestFocus();
        }
    }
}
