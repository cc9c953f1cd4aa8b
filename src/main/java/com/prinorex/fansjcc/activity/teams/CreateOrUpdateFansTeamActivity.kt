/*
 * Provides the screen for creating a fan team around a chosen celebrity, or for editing an
 * existing team. The companion start checks the network and the login before launching, and passes
 * the mode, group id and celebrity as extras. initView copies these into the view model and fills
 * the celebrity card in create mode. In edit mode the detail response fills the name, intro and
 * logo, and re-runs the editability check. A logo uploaded from the camera or gallery is kept in
 * logoUrl until submit sends it with the trimmed name and intro.
 */
package com.prinorex.fansjcc.activity.teams

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.NetworkUtils
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.callback.PermissionCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult
import com.prinorex.fansjcc.data.response.ActorInfoResponse
import com.prinorex.fansjcc.data.response.ActorItem
import com.prinorex.fansjcc.data.response.OssData
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.databinding.ActivityCreateTeamBinding
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.picker2.PictureSelector2
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.upload.BatchUploader
import com.prinorex.fansjcc.upload.FileAuditorWithReview
import com.prinorex.fansjcc.viewmodel.TeamCreateOrEditViewModel
import com.luck.picture.lib.config.SelectMimeType

/**
 * One layout serves both modes. viewModel.isUpdate is set in initView, and initData and
 * initListener read it, so their edit-mode branches depend on initView having run first.
 */
class CreateOrUpdateFansTeamActivity :
    BaseVMActivity<ActivityCreateTeamBinding, TeamCreateOrEditViewModel>() {

    companion object Launcher {

        fun start(
            context: Context,
            isUpdate: Boolean,
            actorInfo: ActorInfoResponse? = null,
            groupId: Long = 0
        ) {
            // When offline, only a toast is shown. When logged out, only the login screen opens.
            // In neither case is this screen started.
            if (!NetworkUtils.isConnected()) {
                ToastUtils2.showShort(context.getString(R.string.network_unavailable))
                return
            }
            if (!LoginManager.getInstance().isLoggedIn) {
                Navigator.openLogin(context)
                return
            }
            val intent = Intent(context, CreateOrUpdateFansTeamActivity::class.java)
            intent.putExtra("IS_UPDATE", isUpdate)
            intent.putExtra("GROUP_ID", groupId)
            // 明星信息（仅在创建模式下使用）
            intent.putExtra("ACTOR_ITEM", actorInfo)
            context.startActivity(intent)
        }
    }

    /**
     * This is set from the launch extra or from the picker result. submit requires it in create
     * mode. In edit mode it stays null, so the celebrity id and nickname go to the view model as
     * null.
     */
    var selectedActor: ActorItem? = null


    /**
     * This holds the latest detail response and is null until it arrives. The user-info observer
     * reuses it to recompute editability.
     */
    private var teamInfo: TeamMoreInfoBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        // 获取传入的参数
        viewModel.isUpdate = intent.getBooleanExtra("IS_UPDATE", false)
        if (viewModel.isUpdate) {
            // 编辑模式
            viewModel.groupId = intent.getLongExtra("GROUP_ID", 0L)
        } else {
            // 创建模式：使用传入的明星信息
            val serializableActorInfo = intent.getSerializableExtra("ACTOR_ITEM")
            // The groupId read above defaults to 0, the same default that start uses.
            val actorInfo = serializableActorInfo as? ActorInfoResponse


            // 转换为 ActorItem 并填充展示信息
            actorInfo?.let { info ->
                val item = ActorItem(
                    info.avatar,
                    info.birth,
                    info.city,
                    info.province,
                    null,
                    info.celebrityId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    info.gender,
                    info.graduateSchool,
                    info.height?.toIntOrNull(),  // 安全转换为 Int
                    null,
                    info.intro,
                    null,
                    info.fansNum?.toIntOrNull() ?: info.fansCount?.toIntOrNull(),
                    info.likeNum,
                    info.nickname,
                    null,
                    info.userId
                )
                // The item above is built positionally. Height and fan count are parsed with
                // toIntOrNull, so non-numeric text becomes null. The fan count falls back from
                // fansNum to fansCount: for example, fansNum "x" and fansCount "120" give 120.
                selectedActor = item
                fillFromActor(item)
            }
        }
        if (viewModel.isUpdate) {
            binding.titleBar.setTitle(getString(R.string.update_team_title))
        } else {
            binding.titleBar.setTitle(getString(R.string.create_team_title))
        }
    }

    // 选择明星的结果回调
    private val actorPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data

            // Only RESULT_OK with a "selected_actor" extra replaces the selection. A cancelled
            // picker keeps the earlier actor and card.
            data?.getParcelableExtra<ActorItem>("selected_actor")?.let { actor ->
                selectedActor = actor
                fillFromActor(actor)
            }
        }
    }

    override fun initData() {
        // 获取登录信息
        viewModel.getLoginInfo()
        // The login info and team detail are requested here. Their results arrive through LiveData
        // that initListener observes.
        viewModel.tryGetDetailInfo()

        viewModel.createFansGroupResult.observe(this) {
            Toast.makeText(this, getString(R.string.create_team_success), Toast.LENGTH_SHORT).show()
            // After a successful create, the screen shows a toast and then closes. After a
            // successful update, it closes without a toast.
            finish()
        }
        viewModel.createFansGroupErr.observe(this) { errMsg ->
            Toast.makeText(this, errMsg ?: getString(R.string.create_team_failed), Toast.LENGTH_SHORT).show()
        }


        // 添加对更新结果的观察
        viewModel.updateFansGroupResult.observe(this) {
            finish()
        }
        // A null update error shows nothing, and the screen stays open for another try.
        viewModel.updateFansGroupErr.observe(this) { errMsg ->
            errMsg?.let {
                ToastUtils2.showShort(it)
            }
        }



        // 在编辑模式下禁用明星选择入口并显示不同样式
        if (viewModel.isUpdate) {
            // The click handler also checks isUpdate, so in edit mode the picker cannot open
            // either way. The logo preview replaces the add-image tile.
            binding.linearLayout1.isEnabled = false
            binding.imageView1.visibility = View.GONE

            binding.sdTextView.text = getString(R.string.update_team_submit)
            binding.textView5.visibility = View.VISIBLE
            binding.textView6.visibility = View.VISIBLE
            binding.frameLayout1.visibility = View.GONE
            binding.imageView3.visibility = View.VISIBLE
        }

    }

    override fun initListener() {
        // A detail-load error always closes the screen, even without a message, because there is
        // nothing left to edit.
        viewModel.teamMoreInfoErrLive.observe(this) { errMsg ->
            errMsg?.let {
                ToastUtils2.showShort(it)
            }
            finish()
        }
        // 监听用户信息获取结果，基于账号属性更新可编辑状态
        viewModel.userInfoLiveData.observe(this) {
            // User info and team detail may arrive in either order. Recomputing here with the
            // cached teamInfo covers both cases. Before the detail arrives, teamInfo is null, so
            // only the account attribute can grant editing.
            updateEditableState(teamInfo)
        }

        // 更新团队信息接口回调：填充基本信息
        viewModel.teamMoreInfoLive.observe(this) { info ->
            teamInfo = info
            // 有明星信息时显示明星卡片
            showActorFromTeam(info)
            // 基本信息（粉丝团名、粉丝团介绍、logo）
            binding.editText2.setText(info?.name ?: "")
            binding.editText1.setText(info?.intro ?: "")

            binding.imageView3.visibility  = View.VISIBLE
            // The existing logo is kept, so submitting without a new image resends it. A later
            // upload overwrites it.
            logoUrl = info?.logo
            ImageLoader.load( binding.imageView3,info?.logo)



            // 基于接口返回的身份与账号属性更新可编辑
            updateEditableState(info)
        }


        // 设置按钮点击事件
        binding.linearLayout1.setThrottledClick {
            // 在编辑模式下不允许更改明星
            if (!viewModel.isUpdate) {
                // The picker is launched only in create mode.
                val intent = Intent(this, SelectActorActivity::class.java)
                actorPickerLauncher.launch(intent)
            }
        }

        // 设置提交按钮点击事件


        binding.sdTextView.setThrottledClick {
            submit()
        }


        // 设置添加图片点击事件
        binding.frameLayout1.setThrottledClick {
            pickImage()
        }

        binding.imageView3.setThrottledClick {
            pickImage()
        }


        // 设置编辑框滚动触摸事件
        binding.editText1.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                // On touch-down, the scroll view is stopped from stealing the gesture, so the
                // multi-line intro field can scroll its own text. The block is released on up or
                // cancel.
                MotionEvent.ACTION_DOWN -> binding.scrollView.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> binding.scrollView.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event to the EditText, so cursor placement and focus
            // still work.
            false
        }
    }






    // 处理提交图片/创建或更新事件

    private var logoUrl: String? = null

    /**
     * Both buttons only close the dialog. Neither one triggers any other action.
     */
    class DismissDialogCallback : DialogCallback {
        override fun onConfirm(dialog: Dialog?) {
            dialog?.dismiss()
        }

        override fun onCancel(dialog: Dialog?) {
            dialog?.dismiss()
        }
    }
    /**
     * Checks run in this order: actor (create mode only), name, then intro. The first failure
     * shows a toast and stops. Text is trimmed first, so whitespace-only input counts as empty.
     */
    private fun submit() {



        val actor = selectedActor
        if (!viewModel.isUpdate && actor == null) {
            Toast.makeText(this, getString(R.string.select_actor_tip), Toast.LENGTH_SHORT).show()
            return
        }

        val name = binding.editText2.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, getString(R.string.team_name_empty), Toast.LENGTH_SHORT).show()
            return
        }

        val description = binding.editText1.text.toString().trim()
        if (TextUtils.isEmpty(description)) {
            Toast.makeText(this, getString(R.string.team_intro_empty), Toast.LENGTH_SHORT).show()
            return
        }

        // When isVip returns true, a yes/no dialog whose buttons only dismiss it is shown, and
        // nothing is sent.
        if(viewModel.isVip()){
            DialogHelper2.showYesNoDialog(this, DismissDialogCallback())
            return
        }
        // In edit mode, actor is null, so the celebrity fields are sent as null. logoUrl is passed
        // through without a null check.
        viewModel.createOrUpdateFansGroup(
            actor?.celebrityId,
            actor?.nickname,

            name,
            logoUrl,
            description
            )








    }



    private fun pickImage() {


        // One listener is shared by the camera and gallery paths, so both update logoUrl and the
        // preview in the same way.
        val listener = object : BatchUploader.UploadListener<List<OssData>> {
            override fun onSuccess(results: List<OssData>) {
                // Only the first result is used, and an empty list changes nothing.
                if (results.isNotEmpty()) {
                    // The upload counts as done only when ok is exactly true. A null or false
                    // value shows the server message, or a generic failure text if there is none.
                    if (results[0].ok == true) {
                        logoUrl = results[0].url


                        // The add-image tile is swapped for the preview, which is the same layout
                        // that edit mode starts with.
                        binding.frameLayout1.visibility = View.GONE
                        binding.imageView3.visibility = View.VISIBLE
                        ImageLoader.load( binding.imageView3,logoUrl)
                    } else {
                        ToastUtils2.showShort(results[0].msg ?: getString(R.string.upload_image_failed))
                    }
                }
            }

            override fun onError(code: Int, msg: String?) {
                ToastUtils2.showShort(msg ?: getString(R.string.upload_image_failed))
            }

            override fun checkBatch(fileList: List<java.io.File>): OssBatchUpdateCheckResult? {
                return null
            }

            override fun onProgress(total: Int, completed: Int, successCount: Int) {

            }
        }

        DialogHelper.showBottomActionSheet(
            this,
            object : PermissionCallback {
                override fun onTakePhoto() {
                    PictureSelector2.openCamera(
                        this@CreateOrUpdateFansTeamActivity,
                        SelectMimeType.ofImage(),
                        true,
                        FileAuditorWithReview(),
                        listener
                    )


                }


                override fun onChooseFromAlbum() {


                    // The gallery allows at most one image, which matches the listener reading
                    // only results[0].
                    PictureSelector2.openGallery(
                        this@CreateOrUpdateFansTeamActivity,
                        SelectMimeType.ofImage(),
                        1,
                        true,
                        true,
                        FileAuditorWithReview(),
                        listener
                    )
                }
            }
        )

    }

    // 根据明星信息显示明星卡片
    private fun fillFromActor(actor: ActorItem) {
        showActorInfo(actor.avatar,actor.nickname,actor.intro,actor.jccFansNum)

    }

    /**
     * Nothing is restricted in create mode. In edit mode, offAccount comes from the logged-in user
     * first and from the fetched user info second. For example, offAccount null with myRole 2
     * leaves the name editable, while offAccount 0 with myRole 1 disables it. Only the name field
     * is switched; the intro field is left as it is.
     */
    private fun updateEditableState(info: TeamMoreInfoBean?) {
        // 仅在更新模式下才需要限制；创建模式下全部可编辑
        if (!viewModel.isUpdate) return

        val currentUser = com.prinorex.fansjcc.session.LoginManager.getInstance().currentUser
        // 优先使用当前登录用户的账号属性，缺失时再取接口返回的用户信息
        val offAccount = currentUser?.offAccount ?: viewModel.userInfoLiveData.value?.offAccount

        // A null detail gives false here.
        val isAdmin = info?.myRole == 2

        // myRole 为 2 或 offAccount 为 1 时可编辑基本信息

        val canEditBasicInfo = (offAccount == 1) || isAdmin

        // 团名的可编辑状态
        binding.editText2.isEnabled = canEditBasicInfo

        // logo 始终可点击
        binding.imageView3.isEnabled  = true
        binding.imageView3.isClickable = true

    }

    private fun showActorFromTeam(info: TeamMoreInfoBean?) {
        // A null detail leaves the celebrity card as it was.
        info?.let {

            showActorInfo(info.actorAvatar, info.actorName, info.actorIntro,info.jccFansNum )
        }
    }

    private fun showActorInfo(
        actorAvatar: String?,
        actorName: String?,
        actorIntro: String?,
        jccFansNum: Int?,
    ) {

        // This hides the empty placeholder and shows the card, with the avatar loaded at a 60dp
        // square.
        binding.textView3.visibility = View.GONE
        binding.linearLayout2.visibility = View.VISIBLE
        ImageLoader.loadWithSize(
            binding.imageView2,
            actorAvatar,
            SDDisplayHelper.dpToPx(60),
            SDDisplayHelper.dpToPx(60)
        )
        binding.textView4.text = actorName ?: ""
        // A missing fan count shows the prefix followed by 0.
        binding.textView1.text =
            getString(R.string.fans_count_prefix) + (jccFansNum ?: 0)
        binding.textView2.text = actorIntro
    }


}
