// Another name for v2.v_2 (androidx.fragment.app.Fragment under R8's names).
package v2;

public class Fragment extends v_2 {
}
