package ir.tortaren.savinhesab;

import androidx.appcompat.app.AppCompatActivity;

import ir.tortaren.savinhesab.data.AppDatabase;

/**
 * The goods and services lists (ProductsActivity, ServicesActivity): both delete a row through
 * ActionCoroutine2 kind 24, which keeps an item that invoice lines use.
 */
public abstract class CatalogActivity extends AppCompatActivity {
    /**
     * Both lists keep the database in this field.
     */
    public AppDatabase database;
}
