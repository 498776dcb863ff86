/*
 * Abstract getter and setter for a float value on a FloatTarget.
 */
package app.support;

import e7.FloatTarget;

public abstract class FloatProperty {
   public abstract float getProperty(FloatTarget object);

   public abstract void setProperty(FloatTarget object, float f);
}
