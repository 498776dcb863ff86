// Stand-in for the unidentified library event that app.support.UpdateListener passes on (R8 name b0.c_2; nothing in the app makes one).
package b0;

public class c_2 {
}
