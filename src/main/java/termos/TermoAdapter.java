package termos;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranex.usuario.aplicativo1.R;
import com.draranex.usuario.aplicativo1.Termos.View_Termo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows the titles of the terms on frag_itemlista cards. filter keeps only the terms whose title
 * holds the query, and a tap opens View_Termo with the term's title and detail.
 */
public class TermoAdapter extends RecyclerView.Adapter<TermoAdapter.TermoViewHolder> {

    Context context;

    /**
     * Every term, as handed over by the screen. shownItems is the part of it that is on screen.
     */
    ArrayList<TermoItem> items;
    ArrayList<TermoItem> shownItems;

    public TermoAdapter(Context context, ArrayList<TermoItem> items) {

        this.context = context;
        this.items = items;
        this.shownItems = new ArrayList<>(items);

    }

    public class TermoViewHolder extends RecyclerView.ViewHolder {

        TextView tituItem;
        TextView descItem;
        View fundoCardLista;

        public TermoViewHolder(@NonNull View itemView) {
            super(itemView);

            tituItem = itemView.findViewById(R.id.tituItem);
            descItem = itemView.findViewById(R.id.descItem);
            fundoCardLista = itemView.findViewById(R.id.fundoCardLista);
        }
    }

    /**
     * An empty query shows every term again. Otherwise the match is on the title, ignoring case.
     */
    public void filter(String text) {

        shownItems.clear();

        if (text.isEmpty()) {
            shownItems.addAll(items);
        } else {
            String query = text.toLowerCase(Locale.getDefault());
            for (TermoItem item : items) {
                if (item.getTitle().toLowerCase(Locale.getDefault()).contains(query)) {
                    shownItems.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }

    private void openTermo(TermoItem item, View view) {

        Intent intent = new Intent(context, View_Termo.class);
        intent.putExtra("termotName", item.getTitle());
        intent.putExtra("termot", item.getDetail());
        context.startActivity(intent);

    }

    @NonNull
    @Override
    public TermoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View termoView = LayoutInflater.from(context).inflate(R.layout.frag_itemlista, viewGroup, false);

        return new TermoViewHolder(termoView);
    }

    @Override
    public void onBindViewHolder(@NonNull TermoViewHolder termoViewHolder, int position) {

        TermoItem item = shownItems.get(position);

        termoViewHolder.tituItem.setText(item.getTitle());
        termoViewHolder.descItem.setVisibility(View.GONE);

        termoViewHolder.fundoCardLista.setOnClickListener(view -> openTermo(item, view));
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }
}
