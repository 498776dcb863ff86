// Stands for kotlinx.coroutines.BuildersKt (alias of va.BuildersKt).
package scopes;

public final class BuildersKt extends va.BuildersKt {
    private BuildersKt() {
    }
}
