/*
 * Collects per-item on/off choices for integer data keys through a chained Builder and freezes
 * them into two lists. Each Builder toggle moves its key out of one set and into the other, so a
 * key sits in at most one set and the last call for it wins. build() hands the Builder to the
 * private constructor, which copies both sets into this object's lists. Afterwards the lists are
 * read through the getters.
 */
package cn.jiguang.joperate.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class JOperateCollectControl {
    /**
     * Filled only once, by the constructor, in the sets' iteration order rather than the order the
     * toggles were called.
     */
    private ArrayList<Integer> enableDatas = new ArrayList();
    private ArrayList<Integer> disableDatas = new ArrayList();

    public static class Builder {
        private Set<Integer> enableDatas = new HashSet();
        private Set<Integer> disableDatas = new HashSet();

        public static Set getDisabledDatas(Builder builder) {
            return builder.disableDatas;
        }

        public static Set getEnabledDatas(Builder builder) {
            return builder.enableDatas;
        }

        /**
         * Removing before adding keeps the key in exactly one set: gps(true) then gps(false)
         * leaves 2000 only in disableDatas.
         */
        private void enable(int key) {
            this.disableDatas.remove(key);
            this.enableDatas.add(key);
        }

        private void disable(int key) {
            this.enableDatas.remove(key);
            this.disableDatas.add(key);
        }

        /**
         * Every public toggle goes through here, so the one-set-per-key rule lives only in enable
         * and disable.
         */
        private void setState(boolean enable, int key) {
            if (enable) {
                enable(key);
            } else {
                disable(key);
            }
        }

        /**
         * Returns this for chaining, and repeated calls with the same value add nothing because
         * the sets drop duplicates.
         */
        public Builder gps(boolean enable) {
            setState(enable, 2000);
            return this;
        }

        public Builder wifi(boolean enable) {
            setState(enable, 2003);
            return this;
        }

        public Builder bssid(boolean enable) {
            setState(enable, 2004);
            return this;
        }

        public Builder imei(boolean enable) {
            setState(enable, 2007);
            return this;
        }

        public Builder mac(boolean enable) {
            setState(enable, 2009);
            return this;
        }

        public Builder ssid(boolean enable) {
            setState(enable, 2010);
            return this;
        }

        public Builder imsi(boolean enable) {
            setState(enable, 2012);
            return this;
        }

        public JOperateCollectControl build() {
            return new JOperateCollectControl(this);
        }
    }

    public interface OType {
    }

    private JOperateCollectControl(Builder builder) {
        // An empty set is skipped, leaving the matching list empty rather than failing.
        if (Builder.getDisabledDatas(builder) != null && !Builder.getDisabledDatas(builder).isEmpty()) {
            this.disableDatas.addAll(Builder.getDisabledDatas(builder));
        }
        if (Builder.getEnabledDatas(builder) != null && !Builder.getEnabledDatas(builder).isEmpty()) {
            this.enableDatas.addAll(Builder.getEnabledDatas(builder));
        }
    }

    /**
     * Hands out the internal list itself, so a caller's edits change this object's state.
     */
    public ArrayList<Integer> getDisableDatas() {
        return this.disableDatas;
    }

    public ArrayList<Integer> getEnableDatas() {
        return this.enableDatas;
    }
}
