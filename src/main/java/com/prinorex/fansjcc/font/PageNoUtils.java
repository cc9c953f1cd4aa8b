/*
 * Looks up and compares page entries in a book's page list by page number and page type. Index
 * lookups return the first match or -1, and type-aware matching falls back to number-only
 * matching. isSamePage underlies containsPage, which shouldShowPage uses to decide whether a paid
 * page falls inside the preview list.
 */
package com.prinorex.fansjcc.font;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.response.BookDetailResp;
import com.prinorex.fansjcc.data.response.BookPageNos;

import java.util.ArrayList;
import java.util.List;

/**
 * 页码快速匹配工具
 * PageType: 1=封面, 3=尾页
 */
public final class PageNoUtils {

    /**
     * List entries must be non-null; an entry with a null pageNo is skipped. The Integer is
     * unboxed for the comparison.
     */
    public static int indexOfPageNo(@Nullable List<BookPageNos> pages, int pageNo) {
        if (pages == null) {
            return -1;
        }
        for (int i = 0; i < pages.size(); i++) {
            BookPageNos page = pages.get(i);
            if (page.getPageNo() != null && page.getPageNo() == pageNo) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Prefers an entry matching both number and type, else the first with the number. For [(1,
     * type 1), (1, type 2)], looking up (1, 2) gives 1 and (1, 3) gives 0. A null type or list
     * means number only.
     */
    public static int indexOfPageNoAndType(@Nullable List<BookPageNos> pages, int pageNo, @Nullable Integer pageType) {
        if (pages == null || pageType == null) {
            return indexOfPageNo(pages, pageNo);
        }
        for (int i = 0; i < pages.size(); i++) {
            BookPageNos page = pages.get(i);
            if (page.getPageNo() != null && page.getPageNo() == pageNo && pageType.equals(page.getPageType())) {
                return i;
            }
        }
        return indexOfPageNo(pages, pageNo);
    }

    /**
     * 从 pages 中找到封面页(pageType=1)的索引
     * @return 封面索引，找不到返回 -1
     */
    public static int indexOfCover(@Nullable List<BookPageNos> pages) {
        if (pages == null) return -1;
        for (int i = 0; i < pages.size(); i++) {
            BookPageNos page = pages.get(i);
            if (page.getPageType() != null && page.getPageType() == 1) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    public static BookPageNos pageAt(@Nullable List<BookPageNos> pages, int position) {
        // Negative or out-of-range positions give null instead of throwing.
        if (pages == null || position < 0 || position >= pages.size()) {
            return null;
        }
        return pages.get(position);
    }

    public static String describePage(@Nullable BookPageNos page) {
        if (page == null || page.getPageType() == null) {
            return "";
        }
        switch (page.getPageType()) {
            case 1:
                return "封面";
            case 3:
                return "尾页";
            default:
                // Page types other than 1 and 3 get a numbered label, with 0 when the number is
                // missing.
                return "第" + (page.getPageNo() != null ? page.getPageNo() : 0) + "页";
        }
    }

    @Nullable
    public static List<BookPageNos> toPageNos(@Nullable List<BookDetailResp.PublishedPageNosDTO> pages) {
        // Returns null, never an empty list, when there is nothing to convert, including when
        // every entry is null.
        if (pages == null || pages.isEmpty()) {
            return null;
        }
        List<BookPageNos> pageNos = new ArrayList<>();
        for (BookDetailResp.PublishedPageNosDTO p : pages) {
            if (p == null) continue;
            BookPageNos item = new BookPageNos();
            item.setPageNo(p.getPageNo());
            item.setPageType(p.getPageType());
            pageNos.add(item);
        }
        return pageNos.isEmpty() ? null : pageNos;
    }

    public static boolean isSamePage(@Nullable BookPageNos left, @Nullable BookPageNos right) {
        // Numbers must be present and equal. Page type is compared only when both sides have one,
        // so (2, null) matches (2, 3).
        if (left == null || right == null || left.getPageNo() == null || right.getPageNo() == null) {
            return false;
        }
        if (!left.getPageNo().equals(right.getPageNo())) {
            return false;
        }
        if (left.getPageType() == null || right.getPageType() == null) {
            return true;
        }
        return left.getPageType().equals(right.getPageType());
    }

    public static boolean containsPage(@Nullable BookPageNos target, @Nullable List<BookPageNos> pages) {
        if (target == null || pages == null) {
            return false;
        }
        for (BookPageNos page : pages) {
            if (isSamePage(target, page)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shouldShowPage(@Nullable BookPageNos target, boolean paidShow, boolean previewEnd, @Nullable List<BookPageNos> previewPages) {
        if (target == null) {
            return false;
        }
        // Free content is always shown. Paid content is hidden once the preview has ended, and
        // otherwise shown only when it is in previewPages.
        if (!paidShow) {
            return true;
        }
        if (previewEnd) {
            return false;
        }
        return containsPage(target, previewPages);
    }
}
