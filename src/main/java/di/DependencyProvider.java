/*
 * Provider whose kind picks the value: kind 0 invokes the module's a with the a field of the
 * StateWrapper held in d, and any other kind returns that wrapper's b field. Both read d on every
 * call.
 */
package di;

import camera.config.CameraGraphSessionRequest;

import u9.Provider;

import w.StateWrapper;

public final class DependencyProvider implements Provider {
    // selects which value get() returns
    public final int kind;
    public final SessionModule owner;

    public DependencyProvider(SessionModule sessionModule, int i) {
        this.kind = i;
        this.owner = sessionModule;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                SessionModule module = this.owner;
                return (CameraGraphSessionRequest) module.a.invoke(((StateWrapper) module.d.getValue()).a);
            default:
                return ((StateWrapper) this.owner.d.getValue()).b;
        }
    }
}
