/*
 * Empty abstract class; EncoderConfig.configure maps it to EmptyBasePEncoder.
 */
package app.codec;

public abstract class EmptyBaseP {}
