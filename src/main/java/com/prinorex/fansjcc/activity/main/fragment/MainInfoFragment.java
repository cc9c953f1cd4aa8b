/*
 * Builds the home feed screen with two tabs, recommended and followed posts, and shares the host's
 * MainViewModel. initView wires a FragmentHelper to the tab layout and the tips text. initListener
 * then reacts to login changes, the firework config, the palette button and an event that jumps
 * back to the recommend tab. The palette button opens a bottom sheet whose camera or gallery
 * choice feeds one shared upload listener. A successful upload hands the uploaded OssData list to
 * Navigator.openPost. Whenever the fragment becomes visible again it refreshes the recommend
 * feed's tabs.
 */
package com.prinorex.fansjcc.activity.main.fragment;

import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.activity.main.MainViewModel;
import com.prinorex.fansjcc.activity.post.MyFollowPostsFragment;
import com.prinorex.fansjcc.activity.post.RecommendPostsFragment;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.FragmentMainInfoBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.image.FireworkActivityHolder;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.FragmentHelper;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.prinorex.fansjcc.picker2.PictureSelector2;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.upload.FileAuditorWithReview;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.util.List;

public class MainInfoFragment extends BaseVMFragment<FragmentMainInfoBinding, MainViewModel> {


    public FragmentHelper tabNavigator;
    /**
     * Kept as a field because the login listener and onHiddenChanged call refreshTabs on it. It is
     * set in initView, so those callbacks rely on initView having run first.
     */
    public RecommendPostsFragment recommendFragment;  // 保存引用

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initView(View view) {
        recommendFragment = new RecommendPostsFragment();  // 保存引用
        tabNavigator = new FragmentHelper.Builder()
                .containerId(binding.containerLayout.getId())
                .host(this)
                .addFragment(0, recommendFragment)  // 使用保存的引用
                .addFragment(1, new MyFollowPostsFragment())
                .build();

        // 监听 Tabs 选中事件以切换显示
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tabNavigator.switchTo(0);
                } else if (tab.getPosition() == 1) {
                    // The follow feed needs a session. A guest is sent back to tab 0 and shown the
                    // login screen, so container 1 is never shown without a login.
                    if (LoginManager.getInstance().isLoggedIn()) {
                        tabNavigator.switchTo(1);
                    } else {
                        // Selecting tab 0 re-enters this listener, which switches the container
                        // back to the recommend feed.
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
                        Navigator.openLogin(requireActivity());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 初始加载第一个 Fragment
        tabNavigator.switchTo(0);

        binding.tipsTextView.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                Navigator.openFeatureHome(requireActivity());
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        LoginManager.getInstance().addListener(requireActivity(), new LoginManager.UserInfoListener() {
            @Override
            public void onUserInfoChanged(UserInfo userInfo) {
                // A hidden fragment skips the refresh; onHiddenChanged refreshes the tabs when it
                // is shown again.
                if (!isHidden()) {
                    recommendFragment.refreshTabs();
                }
            }

            @Override
            public void onLoggedOut() {
                if (!isHidden()) {
                    recommendFragment.refreshTabs();
                }
                // After logout the tab and the container go back to the recommend feed, even
                // while hidden, so the follow feed is not left on screen.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
                tabNavigator.switchTo(0);
            }

        });

        // Visibility is decided by FireworkActivityHolder.isFireworkActive each time the config
        // data changes.
        FireworkActivityHolder.INSTANCE.getConfigLiveData().observe(this, list -> {
            refreshBannerVisibility(list);
        });

        binding.paletteImageView.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                openMediaPicker();
            }
        });

        // The subscription is tied to the host activity. Selecting tab 0 goes through the tab
        // listener above, so the container follows the tab.
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "jump_home_news_recommend", new ActivityEventBus.Subscriber() {
            @Override
            public void onEvent(String eventType, EventPayload eventPayload) {
                // isAdded guards against the event arriving after the fragment has been detached
                // from its activity.
                if (isAdded()) {
                    try {
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
                    } catch (Exception e) {
                        // A failure here is only logged, so handling the event does not crash the
                        // sender.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void openMediaPicker() {
        // One listener serves both camera and gallery picks.
        BatchUploader.UploadListener<List<OssData>> mediaListener = new BatchUploader.UploadListener<List<OssData>>() {
            @Override
            public void onProgress(int curr, int total, int percent) {
            }

            @Override
            public OssBatchUpdateCheckResult checkBatch(List<File> files) {
                return null;
            }

            @Override
            public void onSuccess(List<OssData> ossDataList) {
                // A finished upload opens the post screen with the uploaded files. An error shows
                // its message in a long toast.
                Navigator.openPost(requireActivity(), ossDataList, null);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils2.showLong(msg);
            }
        };
        DialogHelper.showBottomActionSheet(requireActivity(), new PermissionCallback() {
            @Override
            public void onTakePhoto() {
                PictureSelector2.openCamera(
                        requireActivity(),
                        SelectMimeType.ofAll(),
                        true,
                        new FileAuditorWithReview(1),
                        mediaListener
                );
            }

            @Override
            public void onChooseFromAlbum() {
                // Both pickers pass SelectMimeType.ofAll, so photos and videos can both be chosen,
                // and each call gets its own new FileAuditorWithReview.
                PictureSelector2.openGallery(
                        requireActivity(),
                        SelectMimeType.ofAll(),
                        18,
                        true,
                        true,
                        new FileAuditorWithReview(1),
                        mediaListener
                );
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Login changes that arrive while the fragment is hidden skip the refresh, so showing it
        // again reloads the recommend tabs here.
        if (!hidden) {
            // 首页设置白底黑字
            SDStatusBarHelper.setStatusBarDarkMode(requireActivity());
            // 提示数据刷新
            recommendFragment.refreshTabs();
        }
    }


    private void refreshBannerVisibility(List data) {
        if (FireworkActivityHolder.INSTANCE.isFireworkActive()) {
            binding.paletteImageView.setVisibility(View.VISIBLE);
        } else {
            binding.paletteImageView.setVisibility(View.GONE);
        }
    }
}
