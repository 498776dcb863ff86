package app.db;

import a5.b_2;
import l3.u_2;
import y5.tc;

public final class CategoryStore {
    public final u_2 dataSource;
    public final CustomerActionListener primaryCache;
    public final CustomerViewHolder writeBuffer;
    public final CustomerViewHolder readBuffer;

    public CategoryStore(u_2 database) {
        this.dataSource = database;
        this.primaryCache = new CustomerActionListener(1);
        this.writeBuffer = new CustomerViewHolder(3);
        this.readBuffer = new CustomerViewHolder(4);
    }

    /**
     * Passes the table name "categories" to tc.a together with the data source and a
     * CartEditorActivity mapper built with 0.
     */
    public final b_2 getCategories() {
        String[] strArr = {"categories"};
        CartEditorActivity mapper = new CartEditorActivity(0);
        return tc.a(this.dataSource, strArr, mapper);
    }
}
