/*
 * Coroutine body that flags a duplicate value on a registration form by setting an error on one
 * input layout of the binding and moving focus to it. The which value picks the phone-number
 * layout or the national-code layout. invoke makes a fresh copy through create and runs
 * invokeSuspend on that copy. create passes binding on and maps which to 0 or 1, so the copy picks
 * the same field as the original.
 */
package app.ui;

import app.ui2.RegistrationFormBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class DuplicateFieldErrorSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 marks the phone number as duplicate, anything else the national code.
    public final int which;
    public final RegistrationFormBinding binding;

    public DuplicateFieldErrorSetter(RegistrationFormBinding registrationFormBinding, Continuation continuation, int i) {
        // Arity 2 matches Function2: the body is invoked with a coroutine scope and a
        // continuation.
        super(2, continuation);
        this.which = i;
        this.binding = registrationFormBinding;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = which;
        Continuation continuation = (Continuation) p2;
        switch (i) {
            case 0:
                return ((DuplicateFieldErrorSetter) create((CoroutineScope) p1, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                return ((DuplicateFieldErrorSetter) create((CoroutineScope) p1, continuation))
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        switch (which) {
            case 0:
                return new DuplicateFieldErrorSetter(binding, p2, 0);
            default:
                return new DuplicateFieldErrorSetter(binding, p2, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        switch (which) {
            case 0:
                // Rethrows if the resume result holds a failure, so no error is shown after one.
                ResultKt.throwOnFailure(p1);

                // Sets the error message "phone number is duplicate" on the phone layout.
                binding.inputLayout5.setError("شماره تلفن تکراری است");
                // The boolean from requestFocus, boxed, becomes the coroutine's result.
                return binding.inputLayout5.requestFocus();
            default:
                ResultKt.throwOnFailure(p1);
                // Sets the error message "national code is duplicate" on the national-code layout.
                binding.inputLayout4.setError("کد ملی تکراری است");
                return binding.inputLayout4.requestFocus();
        }
    }

}
