/*
 * Saves an invoice line entered as quantity, description and unit price into the item list of a
 * quick purchase (mode 0) or quick sale (mode 1) screen. When an existing line is passed in, its
 * values are overwritten. Otherwise the new entry merges into a line with the same product and
 * unit price by adding quantities, or else is appended as a new line. Every saving path then
 * refreshes the adapter, totals and empty-state view. Any other mode returns Unit and changes
 * nothing.
 */
package app.ui;

import app.ui2.EditorBinding;
import ir.tortaren.savinhesab.QuickPurchaseActivity;
import ir.tortaren.savinhesab.QuickSaleActivity;
import ir.tortaren.savinhesab.model.InvoiceItemWithName;
import ir.tortaren.savinhesab.model.Product;

import java.util.ArrayList;
import java.util.Iterator;

import y5.rc;

public final class InvoiceItemSaver implements ja.q_2 {
    /**
     * 0 for the quick purchase screen, 1 for quick sale; other values return Unit without touching
     * anything.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * first is the line being edited or null for a new entry, second the activity and third the
     * chosen Product; mode comes last here though it is the first field.
     */
    public InvoiceItemSaver(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                InvoiceItemWithName item = (InvoiceItemWithName) this.first;
                QuickPurchaseActivity quickPurchaseActivity = (QuickPurchaseActivity) this.second;
                ArrayList items = quickPurchaseActivity.items;
                Product product = (Product) this.third;
                double quantity = ((Double) obj).doubleValue();
                String description = (String) obj2;
                long unitPrice = ((Long) obj3).longValue();
                // Editing overwrites quantity, price and description instead of adding to them,
                // and does not look for another line to merge with.
                if (item != null) {
                    item.setQuantity(quantity);
                    item.setUnitPrice(unitPrice);
                    item.setDescription(description);
                    // The line total is the product of quantity and unit price passed through
                    // rc.a; for example 2.5 × 4000 gives 10000.0 before that call.
                    item.setTotalPrice(rc.a(quantity * unitPrice));
                    k3.j0_2 adapter = quickPurchaseActivity.invoiceAdapter;
                    if (adapter != null) {
                        // Redraws only the edited row, located by its position in items.
                        adapter.d(items.indexOf(item));
                    } else {
                        ka.h.k("invoiceAdapter");
                        throw null;
                    }
                } else {
                    // Look for a line with the same product and unit price to merge into
                    Object found;
                    // Only an exact match on both product id and unit price counts, and the first
                    // such line wins; the same product at another price gets its own line.
                    Iterator it = items.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        InvoiceItemWithName candidate = (InvoiceItemWithName) found;
                        if (candidate.getProductId() == product.getId() && candidate.getUnitPrice() == unitPrice) {
                            break;
                        }
                    }
                    InvoiceItemWithName existing = (InvoiceItemWithName) found;
                    if (existing == null) {
                        long invoiceId = quickPurchaseActivity.invoiceId;
                        long productId = product.getId();
                        String productName = product.getName();
                        // A product without a name is listed as "نامشخص" (unknown), and a missing
                        // unit name becomes an empty string.
                        if (productName == null) {
                            productName = "نامشخص";
                        }
                        String vahedName = product.getVahed();
                        // The new line takes the invoice id from the activity and starts with the
                        // quantity, description and price just entered.
                        InvoiceItemWithName newItem = new InvoiceItemWithName(0L, invoiceId, productId, quantity, description, unitPrice, rc.a(unitPrice * quantity), 0L, productName, vahedName == null ? "" : vahedName);
                        // The list changes before the adapter is checked, so a missing adapter
                        // raises an exception after the item has already been added.
                        items.add(newItem);
                        k3.j0_2 adapter = quickPurchaseActivity.invoiceAdapter;
                        if (adapter != null) {
                            // The new line is always last, so only that position is announced and
                            // the list scrolls to it.
                            adapter.notifyItemRangeInserted(items.size() - 1, 1);
                            EditorBinding binding = quickPurchaseActivity.binding;
                            if (binding != null) {
                                binding.invoiceItemsList.scrollToPosition(items.size() - 1);
                            } else {
                                ka.h.k("binding");
                                throw null;
                            }
                        } else {
                            ka.h.k("invoiceAdapter");
                            throw null;
                        }
                    } else {
                        // Merging adds the quantities and recomputes the total from the sum, and
                        // the new description is not applied; an existing 3 at 500 plus 2 more
                        // becomes 5, with 2500.0 passed to rc.a.
                        existing.setQuantity(existing.getQuantity() + quantity);
                        existing.setTotalPrice(rc.a(existing.getQuantity() * existing.getUnitPrice()));
                        k3.j0_2 adapter = quickPurchaseActivity.invoiceAdapter;
                        if (adapter != null) {
                            adapter.d(items.indexOf(existing));
                        } else {
                            ka.h.k("invoiceAdapter");
                            throw null;
                        }
                    }
                }
                // Every saving path ends here: the adapter also receives w9.k_2.P(items) through
                // n, then updateTotals and updateEmptyView run so they see the changed list.
                k3.j0_2 listAdapter = quickPurchaseActivity.invoiceAdapter;
                if (listAdapter == null) {
                    ka.h.k("invoiceAdapter");
                    throw null;
                }
                listAdapter.n(w9.k_2.P(items));
                quickPurchaseActivity.updateTotals();
                quickPurchaseActivity.updateEmptyView();
                return v9.m_2.a;
            }
            // Same flow as mode 0 on the quick sale screen, differing only in the editing path.
            case 1: {
                InvoiceItemWithName item = (InvoiceItemWithName) this.first;
                QuickSaleActivity quickSaleActivity = (QuickSaleActivity) this.second;
                ArrayList items = quickSaleActivity.items;
                Product product = (Product) this.third;
                double quantity = ((Double) obj).doubleValue();
                String description = (String) obj2;
                long unitPrice = ((Long) obj3).longValue();
                if (item != null) {
                    item.setQuantity(quantity);
                    item.setUnitPrice(unitPrice);
                    item.setDescription(description);
                    item.setTotalPrice(rc.a(quantity * unitPrice));
                    // Unlike the purchase path, an edited line missing from items is changed but
                    // its row is not redrawn, because indexOf returns -1.
                    int indexOf = items.indexOf(item);
                    if (indexOf != -1) {
                        k3.j0_2 adapter = quickSaleActivity.invoiceAdapter;
                        if (adapter != null) {
                            adapter.d(indexOf);
                        } else {
                            ka.h.k("invoiceAdapter");
                            throw null;
                        }
                    }
                } else {
                    // Look for a line with the same product and unit price to merge into
                    Object found;
                    Iterator it = items.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        InvoiceItemWithName candidate = (InvoiceItemWithName) found;
                        if (candidate.getProductId() == product.getId() && candidate.getUnitPrice() == unitPrice) {
                            break;
                        }
                    }
                    InvoiceItemWithName existing = (InvoiceItemWithName) found;
                    if (existing == null) {
                        long invoiceId = quickSaleActivity.invoiceId;
                        long productId = product.getId();
                        String productName = product.getName();
                        if (productName == null) {
                            productName = "نامشخص";
                        }
                        String vahedName = product.getVahed();
                        InvoiceItemWithName newItem = new InvoiceItemWithName(0L, invoiceId, productId, quantity, description, unitPrice, rc.a(unitPrice * quantity), 0L, productName, vahedName == null ? "" : vahedName);
                        items.add(newItem);
                        k3.j0_2 adapter = quickSaleActivity.invoiceAdapter;
                        if (adapter != null) {
                            adapter.notifyItemRangeInserted(items.size() - 1, 1);
                            EditorBinding binding = quickSaleActivity.binding;
                            if (binding != null) {
                                binding.invoiceItemsList.scrollToPosition(items.size() - 1);
                            } else {
                                ka.h.k("binding");
                                throw null;
                            }
                        } else {
                            ka.h.k("invoiceAdapter");
                            throw null;
                        }
                    } else {
                        existing.setQuantity(existing.getQuantity() + quantity);
                        existing.setTotalPrice(rc.a(existing.getQuantity() * existing.getUnitPrice()));
                        // The merged line was taken from items, so its position is always found
                        // here.
                        int indexOf = items.indexOf(existing);
                        k3.j0_2 adapter = quickSaleActivity.invoiceAdapter;
                        if (adapter != null) {
                            adapter.d(indexOf);
                        } else {
                            ka.h.k("invoiceAdapter");
                            throw null;
                        }
                    }
                }
                k3.j0_2 listAdapter = quickSaleActivity.invoiceAdapter;
                if (listAdapter == null) {
                    ka.h.k("invoiceAdapter");
                    throw null;
                }
                // As in mode 0, the adapter receives w9.k_2.P(items), then totals and the empty
                // view follow.
                listAdapter.n(w9.k_2.P(items));
                quickSaleActivity.updateTotals();
                quickSaleActivity.updateEmptyView();
                return v9.m_2.a;
            }
            default: {
                // Library channel code merged here (undelivered-element handler); no screen uses it.
                return v9.m_2.a;
            }
        }
    }
}
