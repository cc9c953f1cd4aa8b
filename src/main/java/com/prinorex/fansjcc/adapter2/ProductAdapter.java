/*
 * Shows the products that can back a campaign, each with image, name and price, and keeps one
 * choice in the items' own selected flags. setData restores the choice to the product whose id
 * equals the id given at construction. selectProduct moves the choice to a tapped item and redraws
 * the list, and getSelectedProduct reads it back. Products with an ongoing campaign are dimmed and
 * tagged, and tapping one shows a toast instead of selecting it.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GetCreatePgCompaignResponse;
import com.prinorex.fansjcc.databinding.ItemAssistanceResourcesBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder>{


    private final List<GetCreatePgCompaignResponse.ProductListDTO> products;
    /**
     * The id to preselect; it is applied only inside setData, not to the list passed to the
     * constructor.
     */
    private final Long selectedProductId;
    private final View.OnClickListener clickListener;

    public ProductAdapter(Long selectedProductId, List<GetCreatePgCompaignResponse.ProductListDTO> products, View.OnClickListener clickListener) {
        this.selectedProductId = selectedProductId;
        this.products = products;
        this.clickListener = clickListener;
    }

    /**
     * Returns the first item with the selected flag set, or null when none is set or the list is
     * null.
     */
    public GetCreatePgCompaignResponse.ProductListDTO getSelectedProduct() {
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                final GetCreatePgCompaignResponse.ProductListDTO product = products.get(i);
                if (product.isSelected()) {
                    return product;
                }
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.b8, parent, false);
        return new ProductViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bind(position, products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * 设置数据 并且重置选中标识
     *
     * @param products 最新数据
     */
    public void setData(List<GetCreatePgCompaignResponse.ProductListDTO> products) {
        this.products.clear();
        if (products != null) {
            this.products.addAll(products);

            // A product with an id is selected only when its id equals selectedProductId, so a
            // null selectedProductId selects none; products without an id keep whatever flag they
            // already had.
            for (int i = 0; i < products.size(); i++) {
                final GetCreatePgCompaignResponse.ProductListDTO product = products.get(i);
                if (product.getProductId() != null) {
                    product.setSelected(product.getProductId().equals(selectedProductId));
                }
            }
            notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

    public void selectProduct(GetCreatePgCompaignResponse.ProductListDTO productListDTO) {
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                final GetCreatePgCompaignResponse.ProductListDTO tag = products.get(i);
                // Matched by reference, so only an object taken from this list can become
                // selected.
                if (tag == productListDTO) {
                    tag.setSelected(true);
                } else {
                    tag.setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private ItemAssistanceResourcesBinding binding;

        public ProductViewHolder(@NonNull View viewHolder) {
            super(viewHolder);
            binding =ItemAssistanceResourcesBinding.bind(viewHolder);
        }

        public void bind(int position, GetCreatePgCompaignResponse.ProductListDTO product){
            final Context context = binding.getRoot().getContext();
            ImageLoader.loadRounded(binding.productImage,product.getProductImage(), SDDisplayHelper.dpToPx(4));
            // priceDkp is formatted with a divisor of 100 and no unit suffix, then passed through
            // digit grouping for display.
            String price = NumberFormatter.formatLongWithUnit(product.getPriceDkp(), 100, "", false);
            price = NumberFormatter.formatGroupedNumber(price);
            String name = String.format(binding.getRoot().getContext().getString(R.string.C1),product.getProductName(),price);
            binding.nameText.setText(name);
            if (product.isSelected()){
                binding.contentLayout.setBackground(context.getDrawable(R.drawable.l));
            }else {
                binding.contentLayout.setBackground(context.getDrawable(R.drawable.m));
            }
            // A product with an ongoing campaign is drawn at 40% opacity with its tag shown.
            // Otherwise both are reset, because rows are recycled.
            if (BooleanUtils.isTrue(product.getHasOngoingCampaign())){
                binding.contentLayout.setAlpha(0.4f);
                binding.ongoingTagView.setVisibility(View.VISIBLE);
            }else{
                binding.contentLayout.setAlpha(1f);
                binding.ongoingTagView.setVisibility(View.GONE);
            }
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The flag is checked again at tap time, so a product with an ongoing campaign
                    // cannot become selected by a tap.
                    if (BooleanUtils.isTrue(product.getHasOngoingCampaign())){
                        ToastUtils2.showShort("您有正在发电的资源，暂不支持发起新的发电团~");
                        return;
                    }
                    // The selection is made before the outer listener runs, so that listener can
                    // already read the new choice through getSelectedProduct.
                    selectProduct(product);
                    if(ProductAdapter.this.clickListener!=null){
                        ProductAdapter.this.clickListener.onClick(v);
                    }

                }
            });
        }
    }

}
