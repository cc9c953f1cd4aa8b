/*
 * Carries a list of playlets and a list of products, each element being a static nested DTO. Both
 * nested types add a boolean isSelected that no other field depends on, so a holder can mark
 * chosen elements in place and read the marks back through isSelected(). The lists are kept and
 * returned by reference, so marking an element reached through getPlayletList() or
 * getProductList() changes the element held here.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class GetCreatePgCompaignResponse {

    /**
     * Either list is null until its setter runs, so iterate only after a null check.
     */
    private List<PlayletListDTO> playletList;
    private List<ProductListDTO> productList;

    public List<PlayletListDTO> getPlayletList() {
        return playletList;
    }

    public List<ProductListDTO> getProductList() {
        return productList;
    }

    public void setPlayletList(List<PlayletListDTO> playletList) {
        this.playletList = playletList;
    }

    public void setProductList(List<ProductListDTO> productList) {
        this.productList = productList;
    }

    /**
     * One playlet entry. isSelected is a primitive boolean, so a new element starts as false and
     * can never be null.
     */
    public static class PlayletListDTO {
        // 选中状态
        private boolean isSelected;
        /**
         * playletId is a Long here, while GetCompaignDetailResponse holds its playletId as an
         * Integer.
         */
        private Long playletId;
        private String coverOss;
        private String celebrityId;
        private String playletName;
        private String celebrityName;

        public String getCelebrityId() {
            return celebrityId;
        }

        public String getCelebrityName() {
            return celebrityName;
        }

        public String getCoverOss() {
            return coverOss;
        }

        public Long getPlayletId() {
            return playletId;
        }

        public String getPlayletName() {
            return playletName;
        }

        /**
         * The accessors are isSelected() and setSelected(), following the JavaBeans pattern for a
         * boolean property named selected rather than the field name isSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setCelebrityId(String celebrityId) {
            this.celebrityId = celebrityId;
        }

        public void setCelebrityName(String celebrityName) {
            this.celebrityName = celebrityName;
        }

        public void setCoverOss(String coverOss) {
            this.coverOss = coverOss;
        }

        public void setPlayletId(Long playletId) {
            this.playletId = playletId;
        }

        public void setPlayletName(String playletName) {
            this.playletName = playletName;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * One product entry, with the same isSelected flag as PlayletListDTO, which also defaults to
     * false.
     */
    public static class ProductListDTO {

        // 选中状态
        private boolean isSelected;
        private Long productId;
        /**
         * originalPriceDkp and isOnSale are typed Object and accept any value, unlike priceDkp,
         * which is a Long, so check their runtime type before use.
         */
        private Object originalPriceDkp;
        private String productThumbnail;
        private Object isOnSale;
        private String productImage;
        private Long priceDkp;
        /**
         * hasOngoingCampaign is an Integer, not a Boolean, so a caller testing it must compare it
         * against a value and handle null; the class gives no meaning to its values.
         */
        private Integer hasOngoingCampaign;
        /**
         * stock is an Integer here but a Long in GetCompaignDetailResponse.
         */
        private Integer stock;
        private String productName;
        private Integer fansLevel;

        public Integer getFansLevel() {
            return fansLevel;
        }

        public Integer getHasOngoingCampaign() {
            return hasOngoingCampaign;
        }

        public Object getIsOnSale() {
            return isOnSale;
        }

        public Object getOriginalPriceDkp() {
            return originalPriceDkp;
        }

        public Long getPriceDkp() {
            return priceDkp;
        }

        public Long getProductId() {
            return productId;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductThumbnail() {
            return productThumbnail;
        }

        public Integer getStock() {
            return stock;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setFansLevel(Integer fansLevel) {
            this.fansLevel = fansLevel;
        }

        public void setHasOngoingCampaign(Integer hasOngoingCampaign) {
            this.hasOngoingCampaign = hasOngoingCampaign;
        }

        public void setIsOnSale(Object isOnSale) {
            this.isOnSale = isOnSale;
        }

        public void setOriginalPriceDkp(Object originalPriceDkp) {
            this.originalPriceDkp = originalPriceDkp;
        }

        public void setPriceDkp(Long priceDkp) {
            this.priceDkp = priceDkp;
        }

        public void setProductId(Long productId) {
            this.productId = productId;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductThumbnail(String productThumbnail) {
            this.productThumbnail = productThumbnail;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setStock(Integer stock) {
            this.stock = stock;
        }
    }
}
