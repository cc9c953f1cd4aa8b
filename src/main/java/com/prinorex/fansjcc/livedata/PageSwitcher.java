package com.prinorex.fansjcc.livedata;

import android.widget.FrameLayout;

import com.dataeye.base.ui.BaseActivityFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Describe 缓存页面视图，按 key 切换显示；尚未缓存的页面由 {@link PageFactory} 延迟创建
 */
public class PageSwitcher {

  @FunctionalInterface
  public interface PageFactory {

    /**
     * Create a view dynamic. This method is called by the {@link #PageSwitcher} to allow lazy init of
     * the view.
     *
     * @param key representing the view being returned
     */
    BaseActivityFrameLayout create(Integer key);
  }

  public FrameLayout container;

  public HashMap<Integer, BaseActivityFrameLayout> pages = new HashMap<>();

  public BaseActivityFrameLayout currentPage;

  public List<Integer> keys = new ArrayList<>();

  public PageFactory factory;

  /**
   * All supplied pages are hidden and added up front, so later switching only toggles visibility.
   * The map is the one passed in, not a copy, so pages added later also land in it.
   */
  public PageSwitcher(FrameLayout container, HashMap<Integer,BaseActivityFrameLayout> pages, PageFactory factory) {
    this.container = container;
    this.pages = pages;
    this.factory  = factory;
    container.removeAllViews();
    // 以后都用添加的方式
    for (BaseActivityFrameLayout f : pages.values()) {
      f.hideView();
      container.addView(f);
    }
  }

  /**
   * An unknown key is created once through the factory, cached and added to the container. If
   * there is no factory or it returns null, the current page stays visible. Showing the current
   * key again hides and reshows the same view.
   */
  public void showPage(Integer key) {
    BaseActivityFrameLayout f = pages.get(key);
    if (f == null && factory != null) {
      f = factory.create(key);
      if(f != null) {
        pages.put(key, f);
        container.addView(f);
      }
    }
    if (f != null) {
      if(currentPage != null) {
        currentPage.hideView();
      }
      f.showView();
      currentPage = f;
    }
  }


  public static class Builder {

    public final HashMap<Integer, BaseActivityFrameLayout> pages = new HashMap<>();

    public FrameLayout container;

    public PageFactory factory;

    /**
     * Instantiates a new PageSwitcher with the given parameters.
     */
    public PageSwitcher build() {
      return new PageSwitcher(container, pages, factory);
    }

    public Builder factory(PageFactory factory) {
      this.factory = factory;
      return this;
    }

    public Builder container(FrameLayout container) {
      this.container = container;
      return this;
    }


  }
}
