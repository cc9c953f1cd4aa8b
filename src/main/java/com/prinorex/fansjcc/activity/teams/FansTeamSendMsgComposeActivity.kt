/*
 * A Compose screen that takes a title and a body for a group message, checks them, and passes them
 * to TeamMsgViewModel to send. onCreate reads the group id from the intent, gets the view model,
 * starts observing updateRes, and then sets the content. MsgScaffold owns the two text states and
 * hands them to ContentArea. The submit button calls back up to submitMessage with the current
 * text, which trims it and rejects blanks before sending. Loading calls go to LoadingHelper, which
 * exists only after onCreate has run.
 */
package com.prinorex.fansjcc.activity.teams

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.callback.LoadingCallback
import com.prinorex.fansjcc.mvvm.LoadingView
import androidx.lifecycle.ViewModelProvider
import com.prinorex.fansjcc.livedata.LoadingHelper
import com.prinorex.fansjcc.sendmsg.SendMsgComposables
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.TeamMsgViewModel

class FansTeamSendMsgComposeActivity : ComponentActivity(), LoadingView {
    /**
     * Set in onCreate, so any LoadingView call made before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingHelper: LoadingHelper
    private lateinit var viewModel: TeamMsgViewModel
    /**
     * Stays 0 when the intent carries no "group_id" extra.
     */
    private var groupId: Long = 0
    /**
     * All three LoadingView methods forward to loadingHelper without doing anything else.
     */
    override fun showLoading() {
        loadingHelper.showLoading()
    }

    override fun dismissLoading() {
        loadingHelper.dismissLoading()
    }

    override fun dismissLoading(listener: LoadingCallback) {
        loadingHelper.dismissLoading(listener)
    }

    /**
     * Holds no state of its own: the caller supplies both text values and their change callbacks,
     * so typing appears only when the caller writes the new value back.
     */
    @Composable
    fun ContentArea(
        paddingValues: PaddingValues,
        title: String,
        onTitleChange: (String) -> Unit,
        content: String,
        onContentChange: (String) -> Unit,
        submitBtnClick: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(text = stringResource(R.string.Sj), style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(
                value = title,
                onValueChange = onTitleChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = SendMsgComposables.textLabelOne
            )
            Text(text = stringResource(R.string.Oj), style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(
                value = content,
                onValueChange = onContentChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                placeholder = SendMsgComposables.textLabelTwo
            )
            Button(
                onClick = submitBtnClick,
                modifier = Modifier.fillMaxWidth(),
                content = SendMsgComposables.rowButtonLabelTwo
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MsgScaffold(title: String, leftBtnClick: () -> Unit, submitClick: (String, String) -> Unit) {
        // remember keeps the typed text across recompositions, but not when the activity is
        // recreated.
        val textForTitle = remember { mutableStateOf("") }
        val textForContent = remember { mutableStateOf("") }
        // The top bar button runs leftBtnClick, which onCreate wires to back navigation.
        Scaffold(topBar = {
            TopAppBar(title = { Text(text = title) }, actions = {
                val updateConfirmBtn = SendMsgComposables.rowButtonLabel
                Button(onClick = leftBtnClick, content = updateConfirmBtn)

            })
        }) { paddingValues ->
            ContentArea(
                title = textForTitle.value,
                onTitleChange = { textForTitle.value = it },
                content = textForContent.value,
                onContentChange = { textForContent.value = it },
                submitBtnClick = { submitClick(textForTitle.value, textForContent.value) },
                paddingValues = paddingValues
            )
        }
    }

    /**
     * Both values are trimmed before they are checked and sent. For example, title "  Hi " becomes
     * "Hi", while content "   " becomes empty, so a toast is shown and nothing is sent. The title
     * is checked first, so if both are blank only the title toast appears.
     */
    private fun submitMessage(title: String, content: String) {
        val titleContent = title.trim()
        val contentContent = content.trim()
        if (titleContent.isEmpty()) {
            ToastUtils2.showShort(getString(R.string.Qj))
            return
        }
        if (contentContent.isEmpty()) {
            ToastUtils2.showShort(getString(R.string.Pj))
            return
        }
        // groupId is sent as text, for example 42L becomes "42". It is passed even when it is the
        // default 0.
        viewModel.sendGroupMessage(groupId.toString(), titleContent, contentContent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingHelper = LoadingHelper(this)
        groupId = intent.getLongExtra("group_id", 0)
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(TeamMsgViewModel::class.java)
        // Close the screen once the message has been sent
        viewModel.updateRes.observe(this) {
            // Only a value equal to true closes the screen; false or null leave it open.
            if (it == true) {
                finish()
            }
        }
        setContent {
            MaterialTheme {
                // The string is read during composition, so it follows the current configuration's
                // resources.
                val mTitle = getString(R.string.Yi)
                // Because submitClick reads the state at the moment of the click, the latest text
                // reaches submitMessage.
                MsgScaffold(
                    title = mTitle,
                    leftBtnClick = {
                        onBackPressedDispatcher.onBackPressed()
                    },
                    submitClick = { title, content ->
                        submitMessage(title, content)
                    }
                )
            }
        }
    }

    companion object
}
