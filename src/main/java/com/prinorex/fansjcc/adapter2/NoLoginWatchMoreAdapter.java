/*
 * Supplies one fixed row holding a NoLoginWatchMoreView, laid out across the full width of a
 * staggered grid. The row has no data, so binding does nothing.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinorex.fansjcc.view.status.NoLoginWatchMoreView;

public class NoLoginWatchMoreAdapter extends RecyclerView.Adapter<NoLoginWatchMoreAdapter.NoLoginWatchMoreHolder> {

    @NonNull
    @Override
    public NoLoginWatchMoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new NoLoginWatchMoreView(parent.getContext());
        StaggeredGridLayoutManager.LayoutParams stglp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Full span makes the single view cross every column instead of taking one cell.
        stglp.setFullSpan(true);
        view.setLayoutParams(stglp);
        return new NoLoginWatchMoreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoLoginWatchMoreHolder holder, int position) {

    }

    /**
     * Full span is set again on attach in case the view's layout params were replaced after
     * creation; params of another type are left untouched.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull NoLoginWatchMoreHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the host list contains.
        return 1;
    }

    public class NoLoginWatchMoreHolder extends RecyclerView.ViewHolder {

        public NoLoginWatchMoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
