/*
 * Builds each page by inflating frag_banner in onCreateViewHolder. onBindViewHolder then passes
 * the holder to bindSlide, which sets the imagebanner image from the position alone: 0, 1 and 2
 * show banner01, banner02 and banner04.
 */
package slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draranex.usuario.aplicativo1.R;

/**
 * Shows a fixed set of slides on menu_feridas. The position alone chooses the image.
 */
public class SliderAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * Holds only the most recently inflated page; each onCreateViewHolder call overwrites it.
     */
    View slideView;

    public SliderAdapter(Context context){

        this.context = context;

    }

    public class SliderViewHolder extends RecyclerView.ViewHolder {
        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    public void bindSlide(SliderViewHolder sliderViewHolder, int position){

        ImageView imagem = sliderViewHolder.itemView.findViewById(R.id.imagebanner);

        // A position above 2 sets no image, so a reused holder would keep its old one.
        // getItemCount keeps positions within 0 to 2.
        if (position == 0) {

            imagem.setImageResource(R.drawable.banner01);

        } else if(1 == position) {

            imagem.setImageResource(R.drawable.banner02);

        } else if(2 == position) {

            imagem.setImageResource(R.drawable.banner04);

        }

    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because the RecyclerView adds the view itself.
        slideView = LayoutInflater.from(context).inflate(R.layout.frag_banner, viewGroup, false);

        return new SliderViewHolder(slideView);
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the positions 0 to 2 handled in bindSlide.
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // The adapter is declared without a holder type, so the cast is needed. It holds because
        // onCreateViewHolder returns only SliderViewHolder.
        SliderViewHolder sliderViewHolder = (SliderViewHolder) viewHolder;

        bindSlide(sliderViewHolder, position);

    }
}
