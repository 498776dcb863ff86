/*
 * Single-method callback that receives one update object per call.
 */
package app.support;

public interface UpdateListener {
  void onUpdate(b0.c_2 update);
}
