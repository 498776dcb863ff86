/*
 * Immutable value type for a dashboard entry made of a title, an icon resource id and a route
 * string. Equality, hashing and the text form all use these three fields.
 */
package app.adapters;

import app.tasks.TextFieldUtils;

public final class DashboardTile {
    public final String title;
    public final int iconRes;
    public final String route;

    public DashboardTile(String title, int iconRes, String route) {
        this.title = title;
        this.iconRes = iconRes;
        this.route = route;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise all three fields must match, and a null title
        // or route on this object would throw NullPointerException.
        if (this != obj) {
            return (obj instanceof DashboardTile) && this.title.equals(((DashboardTile) obj).title) && this.iconRes == ((DashboardTile) obj).iconRes && this.route.equals(((DashboardTile) obj).route);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash feeds title and iconRes through combineHash and then adds route's hash, so
        // equal tiles hash the same.
        return this.route.hashCode() + ((TextFieldUtils.combineHash(this.iconRes, this.title.hashCode() * 31, 31)));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DashboardTile(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", iconRes=");
        stringBuilder.append(this.iconRes);
        stringBuilder.append(", route=");
        return TextFieldUtils.appendPart(stringBuilder, this.route, ")");
    }
}
