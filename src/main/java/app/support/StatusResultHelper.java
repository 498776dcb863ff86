/*
 * Status codes at or below zero pass the result on. Any other code fails the task with one of two
 * exceptions, chosen by whether the status carries a resolution.
 */
package app.support;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultHelper {
   public static void deliverStatusResult(Status status, Object result, d6.g_2 task) {
      if (status.getStatusCode() <= 0) {
         task.a.j(result);
      } else {
         task.a(status.getResolution() != null ? (Exception)(new j5.k_2(status)) : (Exception)(new j5.d_2(status)));
      }
   }
}
