/*
 * Holds the resume state for GeneralReportActivity.loadReport. invokeSuspend records the result
 * and re-enters loadReport with this object as its continuation, passing zeros and nulls for the
 * other parameters. loadReport therefore has to take what it needs from these fields.
 */
package app.ui;

import ir.tortaren.savinhesab.GeneralReportActivity;
import ba.ContinuationBase;
import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine continuation for the GeneralReportActivity.loadReport() suspend function.
 */
public final class GeneralReportContinuation extends ContinuationBase {
    public kotlin.jvm.functions.Function4 L$0;
    public List L$1;
    public Collection L$2;
    public Iterator L$3;
    public String L$4, L$5;
    public Collection L$6;
    public Iterator L$7;
    public Collection L$8;
    public String L$9;
    public Collection L$10;
    public Object result;
    public int label;
    public int I$0, I$1, I$2, I$3, I$4, I$5;
    public long J$0, J$1, J$2;

    public final GeneralReportActivity activity;

    public GeneralReportContinuation(GeneralReportActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so label 2
        // becomes 0x80000002 and the step number survives.
        this.label |= Integer.MIN_VALUE;
        return activity.loadReport(0L, 0L, null, null, this);
    }
}
