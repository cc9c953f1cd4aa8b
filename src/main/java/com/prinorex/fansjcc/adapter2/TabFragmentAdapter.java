/*
 * A ViewPager2 adapter that builds each page's fragment only when asked, through a provider. Item
 * ids pack a per-instance number with the position, so containsItem rejects ids from any other
 * adapter instance.
 */
package com.prinorex.fansjcc.adapter2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 按需创建 Fragment 的 ViewPager2 适配器
 */
public class TabFragmentAdapter extends FragmentStateAdapter {
    public interface FragmentProvider {
        @NonNull
        Fragment provideFragment();
    }

    /**
     * Shared by all instances and atomic, so each instance gets a distinct number starting at 1.
     */
    private static final AtomicLong ID_SOURCE = new AtomicLong(1L);

    private final List<FragmentProvider> providers;
    private final long adapterId;

    public TabFragmentAdapter(@NonNull FragmentActivity fragmentActivity,
            @NonNull List<FragmentProvider> providers) {
        super(fragmentActivity);
        // The list is copied, so later edits to the caller's list do not change the page count.
        this.providers = new ArrayList<>(providers);
        this.adapterId = ID_SOURCE.getAndIncrement();
    }

    public TabFragmentAdapter(@NonNull Fragment fragment,
            @NonNull List<FragmentProvider> providers) {
        super(fragment);
        this.providers = new ArrayList<>(providers);
        this.adapterId = ID_SOURCE.getAndIncrement();
    }

    @Deprecated
    public static List<FragmentProvider> toProviders(List<Fragment> fragments) {
        List<FragmentProvider> wrapped = new ArrayList<>();
        if (fragments == null) {
            return wrapped;
        }
        for (final Fragment fragment : fragments) {
            wrapped.add(() -> fragment);
        }
        return wrapped;
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return providers.get(position).provideFragment();
    }

    // 高 32 位为适配器实例编号，低 32 位为位置，避免不同适配器实例的 ID 冲突
    @Override
    public long getItemId(int position) {
        // For example, adapter number 3 at position 2 gives (3 << 32) | 2.
        return (adapterId << 32) | (position & 0xffffffffL);
    }

    @Override
    public boolean containsItem(long itemId) {
        // The cast keeps the low 32 bits, which is the position; the high bits must equal this
        // adapter's number.
        int position = (int) itemId;
        return (itemId >>> 32) == adapterId && position >= 0 && position < providers.size();
    }
}
