/*
 * Coroutine body that sets a duplicate-entry error on DefineServiceActivity's binding: on the name
 * layout for type 0, or on the barcode layout for any other type. b builds a fresh instance
 * through create and runs it at once with Unit. create keeps the type as 0 or 1.
 */
package app.ui;

import com.google.android.material.textfield.TextInputLayout;

import app.ui2.DefineServiceBinding;

import ir.tortaren.savinhesab.DefineServiceActivity;

import app.support.bf;

public final class DefineServiceErrorCoroutine extends ba.i implements ja.p_2<Object, Object, Object> {
   public final int type;
   public final DefineServiceActivity activity;

   public DefineServiceErrorCoroutine(DefineServiceActivity activity, kotlin.coroutines.Continuation completion, int type) {
      super(2, completion);
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object b(Object scope, Object completion) {
      int type = this.type;
      // Both branches are identical: a new instance bound to the given completion is created and
      // run immediately, and Unit is returned.
      if (type == 0) {
         DefineServiceErrorCoroutine coroutine = (DefineServiceErrorCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
         kotlin.Unit unit = v9.m_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      } else {
         DefineServiceErrorCoroutine coroutine = (DefineServiceErrorCoroutine)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
         kotlin.Unit unit = v9.m_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation completion) {
      // Any type other than 0 becomes 1, which invokeSuspend treats like every other non-zero
      // value.
      return (kotlin.coroutines.Continuation)(this.type == 0 ? new DefineServiceErrorCoroutine(this.activity, completion, 0) : new DefineServiceErrorCoroutine(this.activity, completion, 1));
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int type = this.type;
      kotlin.Unit unit = v9.m_2.a;
      DefineServiceActivity activity = this.activity;
      switch (type) {
         case 0:
            bf.b(result);
            DefineServiceBinding nameBinding = activity.binding;
            // The message says the name is already registered; the default branch sets the
            // matching barcode message. A null binding ends in a thrown exception instead of a
            // message.
            if (nameBinding != null) {
               ((TextInputLayout)nameBinding.nameLayout).setError("این نام قبلاً ثبت شده است");
               return unit;
            } else {
               ka.h.k("binding");
               throw null;
            }
         default:
            bf.b(result);
            DefineServiceBinding barcodeBinding = activity.binding;
            if (barcodeBinding != null) {
               barcodeBinding.barcodeLayout.setError("این بارکد قبلاً ثبت شده است");
               return unit;
            } else {
               ka.h.k("binding");
               throw null;
            }
      }
   }
}
