/*
 * Continuation for a suspending resume call on CameraGraphSessionRequest: invokeSuspend stores the
 * result, sets the sign bit of label, and re-enters owner.resume with itself.
 */
package camera.config;

import ba.c_2;

public final class ResumeContinuation extends c_2 {

    public Object result;

    public int label;
    public final CameraGraphSessionRequest owner;

    public ResumeContinuation(CameraGraphSessionRequest owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
