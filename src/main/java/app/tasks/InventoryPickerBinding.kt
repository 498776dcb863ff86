/*
 * Builds a holder of views for two layouts. inflate(inflater) expands the product picker screen,
 * and inflate(inflater, group) expands a category row. Each checks four child views in a fixed
 * order and throws NullPointerException naming the first one that comes back null. Both then pass
 * the root and the four views to the five-argument constructor, which stores them by position in
 * primary to quinary. Because the root is a View, that constructor also looks up a longer list of
 * ids into the named fields. Every field is untyped Any?, so callers must cast it back to the view
 * type they expect.
 */
package app.tasks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import ir.tortaren.savinhesab.R
import java.util.LinkedHashMap
import java.util.concurrent.Executor

/**
 * Every field starts null and stays null unless a constructor sets it; the parameterless
 * constructor sets none.
 */
class InventoryPickerBinding {
    @JvmField
    public var primary: Any? = null
    @JvmField
    public var secondary: Any? = null
    @JvmField
    public var tertiary: Any? = null
    @JvmField
    public var quaternary: Any? = null
    @JvmField
    public var quinary: Any? = null
    /**
     * root and the named fields below are filled only by the five-argument constructor, and only
     * when its first argument is a View.
     */
    @JvmField public var root: Any? = null
    @JvmField public var emptyView: Any? = null
    @JvmField public var searchView: Any? = null
    @JvmField public var btnDelete: Any? = null
    @JvmField public var btnEdit: Any? = null
    @JvmField public var tvName: Any? = null
    @JvmField public var tvDescription: Any? = null
    @JvmField public var statusButton: Any? = null
    @JvmField public var amountText: Any? = null
    @JvmField public var dueDateText: Any? = null
    @JvmField public var paymentNumberText: Any? = null
    @JvmField public var icon: Any? = null
    @JvmField public var amount: Any? = null
    @JvmField public var date: Any? = null
    @JvmField public var description: Any? = null

    /**
     * Stores button, view, group, group1 and view1 in primary through quinary, in that order. It
     * does no id lookups, so root and every named field stay null.
     */
    public constructor(
        layout: ConstraintLayout?,
        button: MaterialButton?,
        view: TextView?,
        group: ViewGroup?,
        group1: ViewGroup?,
        view1: TextView?,
    ) {
        primary = button
        secondary = view
        tertiary = group
        quaternary = group1
        quinary = view1
    }

    /**
     * The positional slots are set first, so they hold their values even when o is not a View. In
     * that case, null included, every named field stays null.
     */
    public constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
        primary = o
        secondary = o1
        tertiary = o2
        quaternary = o3
        quinary = o4
        val view = o as? View
        if (view != null) {
            // The rows and screens read these views by name; they are found by id in the root slot.
            root = view
            // findViewById returns null for any id not present under the root, so callers must
            // handle null in each named field.
            emptyView = view.findViewById(R.id.tvEmpty)
            searchView = view.findViewById(R.id.searchView)
            btnDelete = view.findViewById(R.id.btnDelete)
            btnEdit = view.findViewById(R.id.btnEdit)
            tvName = view.findViewById(R.id.tvName)
            tvDescription = view.findViewById(R.id.tvDescription)
            statusButton = view.findViewById(R.id.btnPaymentStatus)
            amountText = view.findViewById(R.id.tvAmount)
            dueDateText = view.findViewById(R.id.tvDueDate)
            paymentNumberText = view.findViewById(R.id.tvPaymentNumber)
            icon = view.findViewById(R.id.ivIcon)
            // amount and description reuse amountText and tvDescription instead of doing a second
            // lookup, so each pair always holds the same object.
            amount = amountText
            date = view.findViewById(R.id.tvDate)
            description = tvDescription
        }
    }

    public constructor()

    companion object {

        @JvmStatic
        public fun inflate(inflater: LayoutInflater): InventoryPickerBinding {
            // With a null parent and attachToRoot false, the root is not attached to anything, and
            // no container supplies its layout params.
            val inflate = inflater.inflate(R.layout.activity_product_picker, null, false)
            // Each id is kept in a local so the matching throw can name it. The checks run
            // btnScanBarcode, recyclerProducts, searchView, tvEmpty, and the first null result
            // ends the method with an exception.
            val i = R.id.btnScanBarcode
            val imageButton = y5.u1_2.a(inflate, R.id.btnScanBarcode) as ImageButton?
            if (imageButton != null) {
                val i2 = R.id.recyclerProducts
                val recyclerView = y5.u1_2.a(inflate, R.id.recyclerProducts) as RecyclerView?
                if (recyclerView != null) {
                    val i3 = R.id.searchView
                    val searchView = y5.u1_2.a(inflate, R.id.searchView) as SearchView?
                    if (searchView != null) {
                        val i4 = R.id.tvEmpty
                        val textView = y5.u1_2.a(inflate, R.id.tvEmpty) as TextView?
                        if (textView != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // LinearLayout. The values land as primary = root, secondary = scan
                            // button, tertiary = recycler, quaternary = search view, quinary =
                            // empty text.
                            return InventoryPickerBinding(
                                inflate as LinearLayout,
                                imageButton,
                                recyclerView,
                                searchView,
                                textView,
                            )
                        }
                        // getResourceName turns the numeric id into its full resource name for the
                        // message. The throws unwind from innermost to outermost, so this one
                        // reports tvEmpty and the last reports btnScanBarcode.
                        throw NullPointerException(
                            "Missing required view with ID: "
                                .plus(inflate.resources.getResourceName(i4))
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: "
                            .plus(inflate.resources.getResourceName(i3))
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(inflate.resources.getResourceName(i2))
                )
            }
            throw NullPointerException(
                "Missing required view with ID: "
                    .plus(inflate.resources.getResourceName(i))
            )
        }

        @JvmStatic
        public fun inflate(inflater: LayoutInflater, group: ViewGroup?): InventoryPickerBinding {
            // group is used only to inflate against, and attachToRoot is false, so the caller must
            // add the returned row to a parent itself.
            val inflate = inflater.inflate(R.layout.item_category_or_vahed, group, false)
            val i = R.id.btnDelete
            val imageButton = y5.u1_2.a(inflate, R.id.btnDelete) as ImageButton?
            if (imageButton != null) {
                val i2 = R.id.btnEdit
                val imageButton2 = y5.u1_2.a(inflate, R.id.btnEdit) as ImageButton?
                if (imageButton2 != null) {
                    val i3 = R.id.tvDescription
                    val textView = y5.u1_2.a(inflate, R.id.tvDescription) as TextView?
                    if (textView != null) {
                        val i4 = R.id.tvName
                        val textView2 = y5.u1_2.a(inflate, R.id.tvName) as TextView?
                        if (textView2 != null) {
                            // The cast throws ClassCastException if the row root is not a
                            // CardView. The values land as primary = card, secondary = delete
                            // button, tertiary = edit button, quaternary = description text,
                            // quinary = name text.
                            return InventoryPickerBinding(
                                inflate as CardView,
                                imageButton,
                                imageButton2,
                                textView,
                                textView2,
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: "
                                .plus(inflate.resources.getResourceName(i4))
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: "
                            .plus(inflate.resources.getResourceName(i3))
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(inflate.resources.getResourceName(i2))
                )
            }
            throw NullPointerException(
                "Missing required view with ID: "
                    .plus(inflate.resources.getResourceName(i))
            )
        }
    }
}
