/*
 * Holds one labelled, coloured series of values with value equality, a matching hash and a
 * readable text form.
 */
package app.ui;

import java.io.Serializable;
import java.util.List;

import ka.Intrinsics;
import app.tasks.TextFieldUtils;

/**
 * Serializing succeeds only if the list and its elements are serializable too.
 */
public final /* data */ class SeriesData implements Serializable {
    public final List values;
    public final String label;
    public final int color;


    public SeriesData(String label, List values, int color) {
        Intrinsics.e("label", label);
        Intrinsics.e("values", values);

        this.label = label;
        this.values = values;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriesData)) {
            return false;
        }
        SeriesData seriesData = (SeriesData) other;
        return Intrinsics.a(this.label, seriesData.label) &&
                Intrinsics.a(this.values, seriesData.values) &&
                this.color == seriesData.color;
    }

    @Override
    public final int hashCode() {
        // Folds label, values and color with 31 as multiplier: label hash 1, values hash 2, color
        // 3 gives (1*31+2)*31+3 = 1026; it uses the same three fields equals compares, so equal
        // series hash alike.
        return Integer.hashCode(this.color) + ((this.values.hashCode() + (this.label.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        s.append("SeriesData(label=");
        s.append(this.label);
        s.append(", values=");
        s.append(this.values);
        s.append(", color=");
        return TextFieldUtils.appendPart(s, this.color, ")");
    }

}
