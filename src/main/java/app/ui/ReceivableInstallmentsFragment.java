/*
 * Lists installment invoices behind a search box. v inflates the layout and builds the binding
 * from three required views. D opens the database, builds an InstallmentInvoiceAdapter from a
 * query function and three InstallmentActionHandler callbacks, and attaches it to a vertical list.
 * D then starts a SuspendTask in the lifecycle scope and hooks a FilterTextWatcher to the search
 * input. w clears the binding, so D relies on v having run first.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ir.tortaren.savinhesab.R;
import ir.tortaren.savinhesab.data.AppDatabase;

import java.util.ArrayList;

import app.adapters.InstallmentInvoiceAdapter;
import app.ui2.ItemListBinding;
import app.tasks.DatabaseQueryFunction;
import app.tasks.SuspendTask;

public final class ReceivableInstallmentsFragment extends v2.v_2 {
   public ItemListBinding binding;
   public AppDatabase database;
   /**
    * Never reassigned, so this list instance outlives view recreation while binding does not.
    */
   public final ArrayList items = new ArrayList();
   public InstallmentInvoiceAdapter adapter;

   @Override
   public final void D(View view) {
      ka.h.e("view", view);
      this.database = AppDatabase.Companion.getInstance(this.I());
      DatabaseQueryFunction function = new DatabaseQueryFunction(18);
      // Codes 0, 1 and 2 give three handlers on this fragment, passed to the adapter in that order
      // after the query function.
      InstallmentActionHandler itemCallback = new InstallmentActionHandler(this, 0);
      InstallmentActionHandler editCallback = new InstallmentActionHandler(this, 1);
      InstallmentActionHandler deleteCallback = new InstallmentActionHandler(this, 2);
      this.adapter = new InstallmentInvoiceAdapter(function, itemCallback, editCallback, deleteCallback);
      ItemListBinding listBinding = this.binding;
      ka.h.b(listBinding);
      RecyclerView recycler = listBinding.list;
      this.I();
      recycler.setLayoutManager(new LinearLayoutManager(I(), RecyclerView.VERTICAL, false));
      InstallmentInvoiceAdapter invoiceAdapter = this.adapter;
      if (invoiceAdapter == null) {
         ka.h.k("adapter");
         throw null;
      }

      recycler.setAdapter(invoiceAdapter);
      // SuspendTask with code 28 is launched in this fragment's lifecycle scope.
      va.y_2.s(androidx.lifecycle.q0_2.e(this), null, null, new SuspendTask(this, null, 28), 3);
      ItemListBinding searchBinding = this.binding;
      ka.h.b(searchBinding);
      searchBinding.searchInput.addTextChangedListener(new FilterTextWatcher(15, this));
   }

   @Override
   public final View v(LayoutInflater inflater, ViewGroup container) {
      ka.h.e("inflater", inflater);
      View view = inflater.inflate(R.layout.fragment_receivable_installments, container, false);
      // id tracks the view currently being looked up, so a failed lookup reports that view's
      // resource name.
      int id = R.id.etSearch;
      TextInputEditText searchInput = (TextInputEditText)y5.u1_2.a(view, R.id.etSearch);
      if (searchInput != null) {
         id = R.id.recyclerInstallments;
         RecyclerView recycler = (RecyclerView)y5.u1_2.a(view, R.id.recyclerInstallments);
         if (recycler != null) {
            id = R.id.tvEmpty;
            TextView emptyText = (TextView)y5.u1_2.a(view, R.id.tvEmpty);
            if (emptyText != null) {
               LinearLayout root = (LinearLayout)view;
               this.binding = new ItemListBinding(root, searchInput, recycler, emptyText);
               ka.h.d("getRoot(...)", root);
               return root;
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      // Example: if recyclerInstallments is absent, the message names that ID, and no binding is
      // created.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void w() {
      super.w();
      // binding stays null from here until v runs again.
      this.binding = null;
   }
}
