/*
 * Declares the app's HTTP API as a Retrofit service interface. Each abstract method binds one
 * endpoint path and HTTP verb. Its annotated parameters become query parameters, path segments,
 * form fields, multipart parts or a converter-serialized body. Retrofit generates the
 * implementation, so the interface holds no state and its methods do not call one another. Every
 * result comes back in the project's own Call type, wrapping an ApiResponse or ApiResult envelope
 * around the typed payload, and the caller decides how to execute it and unwrap it. Several paths
 * are bound more than once, under different method names, parameter types or envelopes.
 */
package com.prinorex.fansjcc.api;

import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;
import com.google.gson.JsonElement;
import com.prinorex.fansjcc.data.reponse_recommend.MakeUpPushInfo;
import com.prinorex.fansjcc.data.reponse_recommend.MakeUpPushInfoResp;
import com.prinorex.fansjcc.data.reponse_recommend.MakeUpPushMyCard;
import com.prinorex.fansjcc.data.reponse_sign.BuSigMyHome;
import com.prinorex.fansjcc.data.reponse_sign.ItemKeyValue;
import com.prinorex.fansjcc.data.reponse_sign.SignCardsResp;
import com.prinorex.fansjcc.data.reponse_sign.SignResp;
import com.prinorex.fansjcc.data.request.AccountRemoveRequest;
import com.prinorex.fansjcc.data.request.AccountSwitchRequest;
import com.prinorex.fansjcc.data.request.ActivityInviteBindReq;
import com.prinorex.fansjcc.data.request.ActorMedalWallRequest;
import com.prinorex.fansjcc.data.request.ActorResCalendarRequest;
import com.prinorex.fansjcc.data.request.ActorResListRequest;
import com.prinorex.fansjcc.data.request.AddCommentRequest;
import com.prinorex.fansjcc.data.request.AnnualStarlightRushShareDouyinCallbackReq;
import com.prinorex.fansjcc.data.request.AuditApplyRequest;
import com.prinorex.fansjcc.data.request.AuditFileBatchRequest;
import com.prinorex.fansjcc.data.request.AuthVerifyRequest;
import com.prinorex.fansjcc.data.request.BindPlatformIdRequest;
import com.prinorex.fansjcc.data.request.BlockCelebrityRequest;
import com.prinorex.fansjcc.data.request.BookPublishPageReq;
import com.prinorex.fansjcc.data.request.BookSavePageReq;
import com.prinorex.fansjcc.data.request.BookStartEditReq;
import com.prinorex.fansjcc.data.request.BuSignRangeRequest;
import com.prinorex.fansjcc.data.request.BuSignRequest;
import com.prinorex.fansjcc.data.request.ChangeTeamRequest;
import com.prinorex.fansjcc.data.request.ClubApplyRequest;
import com.prinorex.fansjcc.data.request.ClubBlacklistRequest;
import com.prinorex.fansjcc.data.request.ClubMemberRequest;
import com.prinorex.fansjcc.data.request.CommentBlockRequest;
import com.prinorex.fansjcc.data.request.ConfirmSignRequest;
import com.prinorex.fansjcc.data.request.CreatePgCompaignRequest;
import com.prinorex.fansjcc.data.request.CreatePostRequest;
import com.prinorex.fansjcc.data.request.DeleteExclusiveAssetReq;
import com.prinorex.fansjcc.data.request.DeleteHistoryPostsRequest;
import com.prinorex.fansjcc.data.request.DeliveryListRequest;
import com.prinorex.fansjcc.data.request.DeputyHeadRequest;
import com.prinorex.fansjcc.data.request.DkpPageRequest;
import com.prinorex.fansjcc.data.request.EditInfoRequest;
import com.prinorex.fansjcc.data.request.EditManagerRequest;
import com.prinorex.fansjcc.data.request.EletricityItemRequest;
import com.prinorex.fansjcc.data.request.EnterCreationReq;
import com.prinorex.fansjcc.data.request.ExchangeResourceRequest;
import com.prinorex.fansjcc.data.request.FanDomPostRequest;
import com.prinorex.fansjcc.data.request.FansClubBlacklistOperateRequest;
import com.prinorex.fansjcc.data.request.FansGroupCreateRequest;
import com.prinorex.fansjcc.data.request.FansGroupNoticeListRequest;
import com.prinorex.fansjcc.data.request.FansGroupUpdateRequest;
import com.prinorex.fansjcc.data.request.GeneralActivityCardEntryActionReq;
import com.prinorex.fansjcc.data.request.GetAddressByDateRequest;
import com.prinorex.fansjcc.data.request.GetAllCampaignsRequest;
import com.prinorex.fansjcc.data.request.GetCelebrityPlayetRequest;
import com.prinorex.fansjcc.data.request.GetPGParticipantRequest;
import com.prinorex.fansjcc.data.request.GetPowerGenerationListRequest;
import com.prinorex.fansjcc.data.request.GetUserStarlightTaskRequest;
import com.prinorex.fansjcc.data.request.GetUserVouchersRequest;
import com.prinorex.fansjcc.data.request.GiveStarlightRequest;
import com.prinorex.fansjcc.data.request.GroupApplyJoinListRequest;
import com.prinorex.fansjcc.data.request.GroupAuditApplyRequest;
import com.prinorex.fansjcc.data.request.GroupMessageRequest;
import com.prinorex.fansjcc.data.request.MakeUpPushRequest;
import com.prinorex.fansjcc.data.request.ManagerApplicationRequest;
import com.prinorex.fansjcc.data.request.MuteMemberRequest;
import com.prinorex.fansjcc.data.request.NullBodyReq;
import com.prinorex.fansjcc.data.request.OneKeyLoginRequest;
import com.prinorex.fansjcc.data.request.PGRecordRequest;
import com.prinorex.fansjcc.data.request.PersonalOrderCommRequest;
import com.prinorex.fansjcc.data.request.PersonalOrderDetailRequest;
import com.prinorex.fansjcc.data.request.PersonalOrderListRequest;
import com.prinorex.fansjcc.data.request.PersonalOrderRefundRequest;
import com.prinorex.fansjcc.data.request.PostBlockRequest;
import com.prinorex.fansjcc.data.request.PostFeatureRequest;
import com.prinorex.fansjcc.data.request.RealNameRequest;
import com.prinorex.fansjcc.data.request.RealNameV2Request;
import com.prinorex.fansjcc.data.request.ReferralRecallBindReq;
import com.prinorex.fansjcc.data.request.RetroactivelyRequest;
import com.prinorex.fansjcc.data.request.SDVoteRequest;
import com.prinorex.fansjcc.data.request.ScrapbookAppointEditorReq;
import com.prinorex.fansjcc.data.request.ScrapbookDismissEditorReq;
import com.prinorex.fansjcc.data.request.ScrapbookPublishReq;
import com.prinorex.fansjcc.data.request.ScrapbookReplaceEditorPagesReq;
import com.prinorex.fansjcc.data.request.SegmentPortraitReq;
import com.prinorex.fansjcc.data.request.SendCodeRequest;
import com.prinorex.fansjcc.data.request.SendMessageRequest;
import com.prinorex.fansjcc.data.request.SendStarCardListRequest;
import com.prinorex.fansjcc.data.request.SendStarLightRequest;
import com.prinorex.fansjcc.data.request.SignWallApplySignRequest;
import com.prinorex.fansjcc.data.request.SignWallSignCommentRequest;
import com.prinorex.fansjcc.data.request.StarLightRankActivityRequest;
import com.prinorex.fansjcc.data.request.StarlightBoxClaimRequest;
import com.prinorex.fansjcc.data.request.StarlightSendDateRangeRequest;
import com.prinorex.fansjcc.data.request.SubscribeActivityMessageReq;
import com.prinorex.fansjcc.data.request.SupportDKPRequest;
import com.prinorex.fansjcc.data.request.TeamMemberListRequest;
import com.prinorex.fansjcc.data.request.UpdateAtMessageReadRequest;
import com.prinorex.fansjcc.data.request.UpdateGroupJoinRequest;
import com.prinorex.fansjcc.data.request.UploadExclusiveAssetReq;
import com.prinorex.fansjcc.data.request.UploadMaterialRequest;
import com.prinorex.fansjcc.data.request.VerifyCodeLoginRequest;
import com.prinorex.fansjcc.data.request.VoucherDateRequest;
import com.prinorex.fansjcc.data.request.WearDecoRequest;
import com.prinorex.fansjcc.data.request.WxLoginRequest;
import com.prinorex.fansjcc.data.request.privatechat.PrivateChatAuditRequest;
import com.prinorex.fansjcc.data.request.starlightnews.StarLightNewsCommentDeleteRequest;
import com.prinorex.fansjcc.data.request.starlightnews.StarLightNewsCommentRequest;
import com.prinorex.fansjcc.data.request.starlightnews.StarLightNewsLikeRequest;
import com.prinorex.fansjcc.data.request.starlightnews.StarLightNewsShareRequest;
import com.prinorex.fansjcc.data.request.userdynamic.DynamicPrivacyItemRequest;
import com.prinorex.fansjcc.data.request.userdynamic.PersonalDynamicCommentRequest;
import com.prinorex.fansjcc.data.request.userdynamic.PersonalDynamicDeleteCommentRequest;
import com.prinorex.fansjcc.data.request.userdynamic.PersonalDynamicForwardRequest;
import com.prinorex.fansjcc.data.request.userdynamic.PersonalDynamicLikeRequest;
import com.prinorex.fansjcc.data.request.userdynamic.UpdateUserPrivacyTypeRequest;
import com.prinorex.fansjcc.data.response.AccountAddCheckResponse;
import com.prinorex.fansjcc.data.response.AccountSwitchListResponse;
import com.prinorex.fansjcc.data.response.ActivityPayAlipayPreOrderResp;
import com.prinorex.fansjcc.data.response.ActivityPayOrderResp;
import com.prinorex.fansjcc.data.response.ActivityPayProductListResp;
import com.prinorex.fansjcc.data.response.ActivityPayProductResp;
import com.prinorex.fansjcc.data.response.ActorFansDataResponse;
import com.prinorex.fansjcc.data.response.ActorFollowInfoResp;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.ActorInteractPopupResp;
import com.prinorex.fansjcc.data.response.ActorItem;
import com.prinorex.fansjcc.data.response.ActorListNewsResponse;
import com.prinorex.fansjcc.data.response.ActorMedalWallDetailRequest;
import com.prinorex.fansjcc.data.response.ActorMedalWallDetailResponse;
import com.prinorex.fansjcc.data.response.ActorMedalWallResponse;
import com.prinorex.fansjcc.data.response.ActorResCalendarResponse;
import com.prinorex.fansjcc.data.response.ActorResListResponse;
import com.prinorex.fansjcc.data.response.ActorScrapbookPageItem;
import com.prinorex.fansjcc.data.response.ActorShortDramasRelatedActorResponse;
import com.prinorex.fansjcc.data.response.ActorShortDramasResponse;
import com.prinorex.fansjcc.data.response.AppBannerListResp;
import com.prinorex.fansjcc.data.response.AppCheckBean;
import com.prinorex.fansjcc.data.response.AppNewsRankDisplayResp;
import com.prinorex.fansjcc.data.response.AppOnlineActRewardClaimResp;
import com.prinorex.fansjcc.data.response.AppOnlineActRewardPopupResp;
import com.prinorex.fansjcc.data.response.AppReferralRecallResp;
import com.prinorex.fansjcc.data.response.AppSignInRewardResp;
import com.prinorex.fansjcc.data.response.AppTodaySplashScreenResource;
import com.prinorex.fansjcc.data.response.ApplyDetailResponse;
import com.prinorex.fansjcc.data.response.AssistingManagersResponse;
import com.prinorex.fansjcc.data.response.AuthVerifyResponse;
import com.prinorex.fansjcc.data.response.BindAuthResponse;
import com.prinorex.fansjcc.data.response.BookDetailResp;
import com.prinorex.fansjcc.data.response.BookEnterCreationResp;
import com.prinorex.fansjcc.data.response.BookFontInfoItem;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.data.response.BookPageNos;
import com.prinorex.fansjcc.data.response.BookStartEditResp;
import com.prinorex.fansjcc.data.response.BuSignRanResp;
import com.prinorex.fansjcc.data.response.CanCreatePGCompaignResponse;
import com.prinorex.fansjcc.data.response.CardActivityEntryResponse;
import com.prinorex.fansjcc.data.response.CardTypeResponse;
import com.prinorex.fansjcc.data.response.CeleAchieveResp;
import com.prinorex.fansjcc.data.response.CelebritySignOptionsResponse;
import com.prinorex.fansjcc.data.response.CheckInResponse;
import com.prinorex.fansjcc.data.response.CirMembersMgrItem;
import com.prinorex.fansjcc.data.response.ClaimDailySignInResp;
import com.prinorex.fansjcc.data.response.ClearStarLightPopupResponse;
import com.prinorex.fansjcc.data.response.ClubAuthResp;
import com.prinorex.fansjcc.data.response.ClubBlackListItem;
import com.prinorex.fansjcc.data.response.ClubManagerBeforeApplyDetailResponse;
import com.prinorex.fansjcc.data.response.ClubManagerResponse;
import com.prinorex.fansjcc.data.response.ClubPostsRequest;
import com.prinorex.fansjcc.data.response.CommentDetailItem;
import com.prinorex.fansjcc.data.response.CommentMsgItem;
import com.prinorex.fansjcc.data.response.CommentUserAuthResponse;
import com.prinorex.fansjcc.data.response.CompleteTaskResponse;
import com.prinorex.fansjcc.data.response.ConfirmRebindResponse;
import com.prinorex.fansjcc.data.response.ContributeActorDetail;
import com.prinorex.fansjcc.data.response.ContributeContributeDetail;
import com.prinorex.fansjcc.data.response.ContributeContributeMetric;
import com.prinorex.fansjcc.data.response.ContributeRankGroupPage;
import com.prinorex.fansjcc.data.response.ContributeRankPersonalPage;
import com.prinorex.fansjcc.data.response.ContributeRankVipPage;
import com.prinorex.fansjcc.data.response.ContributeVipContributeDetail;
import com.prinorex.fansjcc.data.response.CottonDollsCancelCancelLikeRsq;
import com.prinorex.fansjcc.data.response.CottonDollsExperienceTaskListResp;
import com.prinorex.fansjcc.data.response.CottonDollsGuardDetailResp;
import com.prinorex.fansjcc.data.response.CottonDollsLikeResp;
import com.prinorex.fansjcc.data.response.CottonDollsLikeRsq;
import com.prinorex.fansjcc.data.response.CottonDollsOpenResp;
import com.prinorex.fansjcc.data.response.CottonDollsOpenRsq;
import com.prinorex.fansjcc.data.response.CottonDollsRankListResp;
import com.prinorex.fansjcc.data.response.CottonDollsRankListRsq;
import com.prinorex.fansjcc.data.response.CottonDollsWearRsq;
import com.prinorex.fansjcc.data.response.CreatePGCompaignResponse;
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response;
import com.prinorex.fansjcc.data.response.DKPPageResponse;
import com.prinorex.fansjcc.data.response.DecoCheckRankingItem;
import com.prinorex.fansjcc.data.response.DecoOutDetailResp;
import com.prinorex.fansjcc.data.response.DecorationDetBean;
import com.prinorex.fansjcc.data.response.DetailsCountResponse;
import com.prinorex.fansjcc.data.response.DiyDollsActor;
import com.prinorex.fansjcc.data.response.DiyDollsAdoptCreateRsq;
import com.prinorex.fansjcc.data.response.DiyDollsAdoptEligibilityResp;
import com.prinorex.fansjcc.data.response.DiyDollsDollDressItemsResp;
import com.prinorex.fansjcc.data.response.DiyDollsDressWearRsq;
import com.prinorex.fansjcc.data.response.DiyDollsGuardSetRsq;
import com.prinorex.fansjcc.data.response.DiyDollsMineResp;
import com.prinorex.fansjcc.data.response.DiyDollsStationDollItem;
import com.prinorex.fansjcc.data.response.DiyDollsStationRankResp;
import com.prinorex.fansjcc.data.response.DiyDollsStationStatsResp;
import com.prinorex.fansjcc.data.response.DiyDollsStatusTextRsq;
import com.prinorex.fansjcc.data.response.DiyDollsUseRsq;
import com.prinorex.fansjcc.data.response.DiyDollsUserDoll;
import com.prinorex.fansjcc.data.response.DkpRankDateResp;
import com.prinorex.fansjcc.data.response.EletricityItemResponse;
import com.prinorex.fansjcc.data.response.ExchangeDecoRequest;
import com.prinorex.fansjcc.data.response.ExchangeResourceAddressResponse;
import com.prinorex.fansjcc.data.response.ExclusiveMaterialListResp;
import com.prinorex.fansjcc.data.response.ExistDecoItemBean;
import com.prinorex.fansjcc.data.response.FanGroupDkpResponse;
import com.prinorex.fansjcc.data.response.FansClubResponse;
import com.prinorex.fansjcc.data.response.FansGroupItems;
import com.prinorex.fansjcc.data.response.FansGroupJoinApplyResponse;
import com.prinorex.fansjcc.data.response.FansGroupNoticeDetail;
import com.prinorex.fansjcc.data.response.FansGroupNoticeItem;
import com.prinorex.fansjcc.data.response.FansInteractionResponse;
import com.prinorex.fansjcc.data.response.FireWorkDetailResponse;
import com.prinorex.fansjcc.data.response.FireWorkPersonalRankResponse;
import com.prinorex.fansjcc.data.response.FireWorkTeamRankResponse;
import com.prinorex.fansjcc.data.response.FunsCircleDetailHeaderResp;
import com.prinorex.fansjcc.data.response.GatheringContributionActivityInfoResponse;
import com.prinorex.fansjcc.data.response.GatheringContributionRankResponse;
import com.prinorex.fansjcc.data.response.GeneralActivityHomeResp;
import com.prinorex.fansjcc.data.response.GeneralActivityRedDotResp;
import com.prinorex.fansjcc.data.response.GenerateMonthRankPosterResp;
import com.prinorex.fansjcc.data.response.GetActorListResponse;
import com.prinorex.fansjcc.data.response.GetCompaignDetailResponse;
import com.prinorex.fansjcc.data.response.GetCreatePgCompaignResponse;
import com.prinorex.fansjcc.data.response.GetFanContributionRankDateResponse;
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse;
import com.prinorex.fansjcc.data.response.GetFanContributionTeamRankResponse;
import com.prinorex.fansjcc.data.response.GetGroupDkpRankDateResponse;
import com.prinorex.fansjcc.data.response.GetGroupManagerResponse;
import com.prinorex.fansjcc.data.response.GetHistoryResponse;
import com.prinorex.fansjcc.data.response.GetLastActivityInfoResponse;
import com.prinorex.fansjcc.data.response.GetMemberDetailResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankResponse;
import com.prinorex.fansjcc.data.response.GetOssShopSignResponse;
import com.prinorex.fansjcc.data.response.GetOssSignResponse;
import com.prinorex.fansjcc.data.response.GetPGParticipantResponse;
import com.prinorex.fansjcc.data.response.GetPackageTypeConfig;
import com.prinorex.fansjcc.data.response.GetPowerGenerationListResponse;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.data.response.GetStarlightGiftBoxConfigResponse;
import com.prinorex.fansjcc.data.response.GetUserSignResponse;
import com.prinorex.fansjcc.data.response.GetUserStarlightListData;
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData;
import com.prinorex.fansjcc.data.response.GetVoucherDetailResponse;
import com.prinorex.fansjcc.data.response.GroupCharityDetailListResponse;
import com.prinorex.fansjcc.data.response.GroupCharityResultResponse;
import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.data.response.IsFirstViewResponse;
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean;
import com.prinorex.fansjcc.data.response.JoinImGroupResponse;
import com.prinorex.fansjcc.data.response.ListAppBannerDisplayArea;
import com.prinorex.fansjcc.data.response.ListFandomResponse;
import com.prinorex.fansjcc.data.response.ListFansClubRespItem;
import com.prinorex.fansjcc.data.response.ListFollowResponse;
import com.prinorex.fansjcc.data.response.MRecommendSDRecordOutBean;
import com.prinorex.fansjcc.data.response.MRecommendShortDraBean;
import com.prinorex.fansjcc.data.response.ManagerApplicationResponse;
import com.prinorex.fansjcc.data.response.MentionUser;
import com.prinorex.fansjcc.data.response.MyDressUpRequest;
import com.prinorex.fansjcc.data.response.MyDressUpResp;
import com.prinorex.fansjcc.data.response.MyFanGroupBannerItemBean;
import com.prinorex.fansjcc.data.response.MyFansGroupStatusResp;
import com.prinorex.fansjcc.data.response.MyFollowHomeResponse;
import com.prinorex.fansjcc.data.response.MyUseDressResp;
import com.prinorex.fansjcc.data.response.OfflineScreenAddressResponse;
import com.prinorex.fansjcc.data.response.OneReadBean;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.data.response.OwnerOverViewResponse;
import com.prinorex.fansjcc.data.response.PGLabelListItem;
import com.prinorex.fansjcc.data.response.PastActivityInfoResponse;
import com.prinorex.fansjcc.data.response.PersonalOrderDetail;
import com.prinorex.fansjcc.data.response.PersonalOrderItem;
import com.prinorex.fansjcc.data.response.PersonalSignWallApplyItem;
import com.prinorex.fansjcc.data.response.PersonalSignWallPageCommentItem;
import com.prinorex.fansjcc.data.response.PlayletRecommendRankResp;
import com.prinorex.fansjcc.data.response.PortraitSegmentQuotaResp;
import com.prinorex.fansjcc.data.response.PostDetailRespBean;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.PowerGenerationCampaignOfflineTimeResponse;
import com.prinorex.fansjcc.data.response.ProductDetailResponse;
import com.prinorex.fansjcc.data.response.ProvinceCityDistrictResponse;
import com.prinorex.fansjcc.data.response.ReadyForReceiveResponse;
import com.prinorex.fansjcc.data.response.RealNameV2Response;
import com.prinorex.fansjcc.data.response.RecommendActorResponse;
import com.prinorex.fansjcc.data.response.RecommendFansGroupResponse;
import com.prinorex.fansjcc.data.response.RecommendPostListResponse;
import com.prinorex.fansjcc.data.response.ReferListResponse;
import com.prinorex.fansjcc.data.response.RewardProgressResp;
import com.prinorex.fansjcc.data.response.SDVoteBean;
import com.prinorex.fansjcc.data.response.SDVoteResp;
import com.prinorex.fansjcc.data.response.ScrapbookActivityInfoResp;
import com.prinorex.fansjcc.data.response.ScrapbookAppointablePageItem;
import com.prinorex.fansjcc.data.response.ScrapbookGroupBookDetailResp;
import com.prinorex.fansjcc.data.response.SearchCountryResponse;
import com.prinorex.fansjcc.data.response.SearchHisBean;
import com.prinorex.fansjcc.data.response.SegmentPortraitResp;
import com.prinorex.fansjcc.data.response.SendStarListResp;
import com.prinorex.fansjcc.data.response.ShortDraRankingBean;
import com.prinorex.fansjcc.data.response.SignAchieveItem;
import com.prinorex.fansjcc.data.response.SmsPhoneCoderResponse;
import com.prinorex.fansjcc.data.response.SpringFestivalTaskResponse;
import com.prinorex.fansjcc.data.response.StarAddTipResponse;
import com.prinorex.fansjcc.data.response.StarDynamicResp;
import com.prinorex.fansjcc.data.response.StarFootPrintResp;
import com.prinorex.fansjcc.data.response.StarLightBoxDetailResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorActivityResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.data.response.StarRallyPollResponse;
import com.prinorex.fansjcc.data.response.StarlightBoxClaimCountResponse;
import com.prinorex.fansjcc.data.response.StarlightBoxClaimResponse;
import com.prinorex.fansjcc.data.response.StarlightBoxListItem;
import com.prinorex.fansjcc.data.response.StarlightBoxShowResponse;
import com.prinorex.fansjcc.data.response.StarlightBoxSummaryResponse;
import com.prinorex.fansjcc.data.response.StarlightBoxUnlockPreviewItem;
import com.prinorex.fansjcc.data.response.StarlightRankAvailableResp;
import com.prinorex.fansjcc.data.response.StarlightSendCalendarDay;
import com.prinorex.fansjcc.data.response.StarlightSendHomeData;
import com.prinorex.fansjcc.data.response.StarlightSupplyConfig;
import com.prinorex.fansjcc.data.response.TeamMemberItemBean;
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean;
import com.prinorex.fansjcc.data.response.UnReadMessageDataResponse;
import com.prinorex.fansjcc.data.response.UseCommentMuteResponse;
import com.prinorex.fansjcc.data.response.UserDollFragmentExchangeDetailResp;
import com.prinorex.fansjcc.data.response.UserDollFragmentExchangeReq;
import com.prinorex.fansjcc.data.response.UserDollFragmentWarehouseResp;
import com.prinorex.fansjcc.data.response.UserDollSuitExchangeResp;
import com.prinorex.fansjcc.data.response.UserDollSuitResp;
import com.prinorex.fansjcc.data.response.UserDollSuitWearReq;
import com.prinorex.fansjcc.data.response.UserExposureResourceMessage;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.data.response.UserInviteActivityDetailsV2Resp;
import com.prinorex.fansjcc.data.response.UserMallMessage;
import com.prinorex.fansjcc.data.response.UserShareResponse;
import com.prinorex.fansjcc.data.response.UserStarlightAccountOverviewResponse;
import com.prinorex.fansjcc.data.response.UserStarlightWarehousePreviewResponse;
import com.prinorex.fansjcc.data.response.UserSystemMessageDetailResponse;
import com.prinorex.fansjcc.data.response.UserSystemMessageResponse;
import com.prinorex.fansjcc.data.response.UserToPostAuth;
import com.prinorex.fansjcc.data.response.VoucherDateResponse;
import com.prinorex.fansjcc.data.response.privatechat.ImTargetUserInfo;
import com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsCommentDto;
import com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsDetailDto;
import com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsListItemDto;
import com.prinorex.fansjcc.data.response.userdynamic.PersonCenterPrivacyVO;
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO;
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicVO;
import com.prinorex.fansjcc.data.response.userdynamic.UserDynamicPrivacyVO;
import com.prinorex.fansjcc.pagedata.ApiResponse;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.prinorex.fansjcc.adapter.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Paths without a leading slash resolve against the Retrofit instance's base URL; paths that start
 * with a slash resolve from the host root and drop any path the base URL carries. The return type
 * is com.prinorex.fansjcc.adapter.Call rather than retrofit2.Call, so Retrofit can serve these
 * methods only if a call adapter factory for that type is registered on the instance.
 */
public interface FansApi {

  /**
   * 新增创建播放量评估单
   */
  @POST("powerGenerationCampaign/createPowerGenerationCampaign")
  Call<ApiResponse<CreatePGCompaignResponse>> createPowerGenerationCampaign(@Body CreatePgCompaignRequest request);

  @POST("checkin/backfill")
  Call<ApiResponse<Integer>> backfillSign(@Body BuSignRequest request);
  /**
   * 获取即时奖励进度
   */
  @GET("general/activity/signIn/rewardProgress")
  Call<ApiResult<List<RewardProgressResp>>> getSignInRewardProgress();



  /**签到环列表*/
  @POST("checkin/range")
  public Call<ApiResponse<List<BuSignRanResp>>> getSignRange(@Body BuSignRangeRequest request);

  /**
   * Takes no arguments, so the request is just the path. The payload is one options object, not a
   * list.
   */
  @GET("celebritySignCard/signOptions/list")
  Call<ApiResponse<CelebritySignOptionsResponse>> getSignOptions();

  /**签到首页*/
  @GET("checkin/home")
  Call<ApiResponse<BuSigMyHome>> getSignHome(@Query(value = "celebrityId") String celebrityId);
  /**月排行*/
  @GET("starlightRank/getMonthRankData")
  Call<ApiResponse<List<GetMonthRankResponse>>> getMonthRankList();
  /**取消点赞*/
  @POST("guard/cottonDolls/cancelLike")
  Call<ApiResponse<Boolean>> cancelCottonDollsLike(@Body CottonDollsCancelCancelLikeRsq request);
  /**点亮*/
  @POST("guard/cottonDolls/like")
  Call<ApiResponse<CottonDollsLikeResp>> likeCottonDolls(@Body CottonDollsLikeRsq request);
  /**异形卡体验任务*/
  @GET("guard/cottonDolls/experienceTaskList")
  Call<ApiResponse<CottonDollsExperienceTaskListResp>> getCottonDollsExperienceTasks(@Query(value = "celebrityId") String celebrityId);

  /**去佩戴*/
  @POST("guard/cottonDolls/wear")
  Call<ApiResponse<Boolean>> wearCottonDolls(@Body CottonDollsWearRsq request);
  /**排行榜*/
  @POST("guard/cottonDolls/rankList")
  Call<ApiResponse<CottonDollsRankListResp>> getCottonDollsRankList(@Body CottonDollsRankListRsq request);
  /**开启守护*/
  @POST("guard/cottonDolls/open")
  Call<ApiResponse<CottonDollsOpenResp>> openCottonDolls(@Body CottonDollsOpenRsq request);
  /**异形卡详情*/
  @GET("guard/cottonDolls/guardDetail")
  Call<ApiResponse<CottonDollsGuardDetailResp>> getCottonDollsGuardDetail(@Query(value = "celebrityId") String celebrityId);


  @POST("general/activity/signIn/claim")
  Call<ApiResult<ClaimDailySignInResp>> claimDailySignIn(@Body NullBodyReq request);

  /**
   * Shares the general/activity/signIn prefix with the claim and reward-progress calls and, like
   * them, decodes into the ApiResult envelope rather than ApiResponse.
   */
  @GET("general/activity/signIn/canClaim")
  Call<ApiResult<Boolean>> canClaimSignIn();

  /**
   * The activity code is a fixed part of the path, so each such code needs its own method;
   * getAppReferralRecall is another one.
   */
  @GET("general/activity/APP_SIGN_IN_REWARD")
  Call<ApiResult<AppSignInRewardResp>> getAppSignInReward();

  /**
   * Parameterless GET whose red-dot payload arrives in the ApiResult envelope.
   */
  @GET("general/activity/redDot")
  Call<ApiResult<GeneralActivityRedDotResp>> getGeneralActivityRedDot();

  /**
   * 获取中心聚合页数据
   */
  @GET("general/activity/list")
  Call<ApiResult<GeneralActivityHomeResp>> getGeneralActivityHome();


  /**
   * The paging request travels in the POST body, unlike most list calls here, which page through
   * query parameters.
   */
  @POST("personCenter/userDkpPage")
  Call<ApiResult<List<DKPPageResponse>>> getUserDkpPage(@Body DkpPageRequest request);

  /**
   * The balance is typed as a boxed Long inside ApiResult, so a caller that unboxes it must allow
   * for null.
   */
  @GET("personCenter/userDkpBalance")
  Call<ApiResult<Long>> getUserDkpBalance();

  @GET("app/version/dynamicResource")
  Call<ApiResponse<Boolean>> checkDynamicResource(@Query("version") String version, @Query("vendor") String vendor);


  /**粉团排名列表*/
  @GET("fansDkpRank/list")
  Call<ApiResult<List<FanGroupDkpResponse>>> getDkpRankList(@Query("groupId") Long groupId
                                                          , @Query("rankType") Integer rankType
                                                          , @Query("startDate") String startDate
                                                          , @Query("pageId") Integer pageId
                                                          , @Query("pageSize") Integer pageSize);

  /**粉团列表*/

  @GET("fansDkpRank/groupList")
  Call<ApiResult<List<GroupDkpItemBean>>>  getDkpGroupList(@Query("pageId")Integer pageId,
                                                           @Query("pageSize")Integer pageSize,
                                                           @Query("rankType")Integer rankType,
                                                           @Query("startDate")String startDate);
  /**
   * A null rankType is omitted. getDkpRankDate binds the same path with a primitive int, which is
   * always sent, and decodes into DkpRankDateResp instead of GetGroupDkpRankDateResponse.
   */
  @GET("fansDkpRank/getGroupDkpRankDate")
  Call<ApiResponse<GetGroupDkpRankDateResponse>>  getGroupDkpRankDate(@Query("rankType")Integer rankType);

  /**
   * No inputs. getMyGroupNoticeList reaches the notice data through a body-driven paged request
   * instead.
   */
  @GET("fansGroup/getMyGroupNoticesData")
  Call<ApiResponse<List<FansGroupNoticeItem>>> getMyGroupNotices();

  /**
   * celebrityId, pageId and pageSize are primitives, so all three are always written to the query.
   * getGroupListByQuery reaches the same path with caller-built parameters.
   */
  @GET("fansGroup/groupList")
  Call<ApiResponse<List<FansGroupItems>>> getGroupList(@Query(value = "celebrityId")long celebrityId
                                          ,@Query(value = "pageId")int pageId
                                          ,@Query(value = "pageSize")int pageSize);

  /**
   * Each map entry becomes one query parameter, its value converted to a string. Retrofit rejects
   * a null map or a null value inside it, so callers must leave absent filters out of the map
   * rather than set them to null.
   */
  @GET("fansGroup/groupList")
  Call<ApiResponse<List<FansGroupItems>>> getGroupListByQuery(@QueryMap HashMap<String, Object> query);




  /**
   * Paging and filters for join applications go in the POST body; the result is a list of
   * FansGroupJoinApplyResponse.
   */
  @POST("fansGroup/applications")
  Call<ApiResponse<List<FansGroupJoinApplyResponse>>>getGroupJoinApplications(@Body GroupApplyJoinListRequest request);

  /**
   * The payload is untyped Object, so callers can rely only on the envelope, not on a parsed
   * result.
   */
  @POST("fansGroup/updateGroupJoin")
  Call<ApiResponse<Object>> updateGroupJoin(@Body UpdateGroupJoinRequest request);


  /**
   * Parameterless GET returning the same FansGroupItems element type as the other group list
   * calls.
   */
  @GET("fansGroup/referFansGroup")
  Call<ApiResponse<List<FansGroupItems>>> getReferFansGroups();


  /**
   * Posts are selected by a FanDomPostRequest body; listCheckinWallPosts posts the same request
   * type to a different path.
   */
  @POST("fansClub/posts")
  Call<ApiResponse<List<PostItemResponse>>> listPosts(@Body FanDomPostRequest req);

  /**
   * postId fills the {postId} segment and is URL-encoded by Retrofit; as a primitive long it can
   * never be null. The delete is a POST with no body argument, so Retrofit sends an empty body.
   */
  @POST("posts/delete/{postId}")
  Call<ApiResponse<Object>> deletePost(@Path("postId") long postId);

  /**
   * postId goes into the path while a null type is omitted from the query, so the same method
   * serves lookups with and without a type value.
   */
  @GET("posts/info/{postId}")
  Call<ApiResponse<PostDetailRespBean>> getPostInfo(@Path("postId") long postId,
                                                    @Query("type")Integer type
                                                    );

  /**
   * listRecommendPostsByCursor, listRecommendPostsNext and listRecommendPostsResult bind this same
   * path. They differ only in method name and in whether the payload is wrapped in ApiResponse or
   * ApiResult. A null nextCursor drops the parameter from the URL.
   */
  @GET("posts/listRecommendPostsV3")
  Call<ApiResponse<RecommendPostListResponse>> listRecommendPosts(@Query(value = "nextCursor") String nextCursor);


  /**
   * Same request as listRecommendPosts, decoded into the ApiResult envelope instead.
   */
  @GET("posts/listRecommendPostsV3")
  Call<ApiResult<RecommendPostListResponse>> listRecommendPostsByCursor(@Query(value = "nextCursor") String nextCursor);

  // The page number is sent under "pageId" and the page size under "pageSize".
  @GET("checkin/cardList")
  Call<ApiResponse<List<SignCardsResp>>> getSignCardList(@Query(value = "celebrityId") String celebrityId
          ,@Query(value = "state") String state
, @Query(value = "pageId") Integer pageId
, @Query(value = "pageSize") Integer pageIndex);

  /**
   * The application object goes in the body; the payload is a single boxed Integer, which may be
   * null after decoding.
   */
  @POST("celebritySignCard/applySign")
  Call<ApiResponse<Integer>> applySign(@Body SignWallApplySignRequest request);

  /**
   * Same envelope and Integer payload as applySign, posting the comment object as the body.
   */
  @POST("celebritySignCard/signComment")
  Call<ApiResponse<Integer>> addSignComment(@Body SignWallSignCommentRequest request);

  /**
   * All four parameters are Strings, so callers convert page numbers to text before passing them;
   * any null is dropped from the query.
   */
  @GET("celebritySignCard/pageSignApply")
  Call<ApiResponse<List<PersonalSignWallApplyItem>>> getPageSignApply(@Query(value = "celebrityId") String celebrityId,
                                                                      @Query(value = "tabType") String tabType,
                                                                      @Query(value = "pageId") String pageId,
                                                                      @Query(value = "pageSize") String pageSize);
  /**
   * Same parameters and element type as getPageSignApply, against the ForActor variant of the
   * path.
   */
  @GET("celebritySignCard/pageSignApplyForActor")
  Call<ApiResponse<List<PersonalSignWallApplyItem>>> getPageSignApplyForActor(@Query(value = "celebrityId") String celebrityId,
                                                                              @Query(value = "tabType") String tabType,
                                                                              @Query(value = "pageId") String pageId,
                                                                              @Query(value = "pageSize") String pageSize
);
  /**
   * Comments are paged under the given rootCommentId; as with the other sign-wall calls, page
   * numbers are passed as Strings.
   */
  @GET("celebritySignCard/pageSignComment")
  Call<ApiResponse<List<PersonalSignWallPageCommentItem>>> getPageSignComments(@Query(value = "rootCommentId") String rootCommentId,
                                                                             @Query(value = "pageId") String pageId,
                                                                             @Query(value = "pageSize") String pageSize);


  /**
   * The payload stays a raw Gson JsonElement, so the caller parses its shape itself. tabFlag,
   * pageId and pageSize are primitives and always sent; only a null matchStr is omitted.
   */
  @GET("common/aggregated/search")
  Call<ApiResult<JsonElement>> searchAggregated(@Query(value = "tabFlag") int tabFlag, @Query(value = "matchStr") String matchStr,
                                                @Query(value = "pageId") int pageId, @Query(value = "pageSize") int pageSize);

  /**
   * getSearchHistoryList binds the same path and type parameter but decodes into
   * GetHistoryResponse instead of SearchHisBean.
   */
  @GET("common/search/history")
  Call<ApiResponse<SearchHisBean>> getSearchHistory(@Query(value = "type") int type);

  /**清除搜索历史*/
  @POST("common/search/history/delete")
  Call<ApiResponse<Object>> deleteSearchHistory(@Query(value = "type") int type,
                                                @Query(value = "searchKey") String searchKey,
                                                @Query(value = "deleteAll") Boolean deleteAll);


  /**
   * The leading slash makes Retrofit resolve this path from the host root instead of under the
   * base URL's path; the result differs from the other calls only when the base URL has a path
   * beyond the host.
   */
  @GET("/app/banner/list")
  Call<ApiResponse<List<AppBannerListResp>>> listBanners();

  /**
   * A null displayArea is omitted, so the request is then sent with no area filter.
   */
  @GET("app/banner/listByDisplayArea")
  Call<ApiResponse<List<ListAppBannerDisplayArea>>> listBannersByDisplayArea(
          @Query("displayArea") Integer displayArea
  );

  /**
   * A POST whose inputs are all query parameters, so the body is empty. commentId is boxed and
   * omitted when null, which leaves only postId in the URL.
   */
  @POST("posts/addLike")
  Call<ApiResponse<StarAddTipResponse>> addPostLike(@Query(value = "postId") long postId,
                                                    @Query(value = "commentId") Long commentId);


  /**
   * postId is a primitive and always sent; maxPageSize, pageId and pageSize are boxed, and any
   * that is null is left off the URL.
   */
  @GET("posts/app/comment/list")
  Call<ApiResponse<List<CommentDetailItem>>> getAppCommentList(@Query(value = "postId") long postId,
                                                               @Query(value = "maxPageSize") Integer maxPageSize,
                                                               @Query(value = "pageId") Integer pageId,
                                                               @Query(value = "pageSize") Integer pageSize);

  /**
   * Fetches a comment thread by POST with query parameters only, so no body is sent. commentId and
   * postId are primitives and always present, while the three paging values may be omitted.
   */
  @POST("posts/app/comment/detail")
  Call<ApiResponse<List<CommentDetailItem>>> getAppCommentDetail(@Query(value = "commentId") long commentId,
                                                                 @Query(value = "postId") long postId,
                                                                 @Query(value = "maxPageSize") Integer maxPageSize,
                                                                 @Query(value = "pageId") Integer pageId,
                                                                 @Query(value = "pageSize") Integer pageSize);


  /**
   * 添加帖子评论
   *
   * @param request
   */
  @POST("posts/addCommentV2")
  Call<ApiResponse<StarAddTipResponse>> addPostComment(@Body AddCommentRequest request);


  /**
   * Both paging values are primitives and so are always sent.
   */
  @GET("community/at/candidates")
  Call<ApiResponse<List<MentionUser>>> getAtCandidates(@Query(value = "pageId") int pageId,
                                                       @Query(value = "pageSize") int pageSize);


  /**
   * A null keyword, pageId or pageSize is omitted from the URL rather than rejected on the client.
   */
  @GET("community/at/users/search")
  Call<ApiResponse<List<MentionUser>>> searchAtUsers(@Query(value = "keyword") String keyword,
                                                     @Query(value = "pageId") Integer pageId,
                                                     @Query(value = "pageSize") Integer pageSize);

  /**
   * The payload is a String inside ApiResponse. updatePost posts the same CreatePostRequest type
   * to posts/update.
   */
  @POST("posts/create")
  Call<ApiResponse<String>>createPost(@Body CreatePostRequest request);


  /**
   * The payload is declared as ArrayList rather than List, so the converter has to produce that
   * concrete type when decoding.
   */
  @POST("mall/decoration/getDecorationList")
  Call<ApiResponse<ArrayList<MyDressUpResp>>> getDecorationList(@Body MyDressUpRequest request);

  /**
   * 取消点赞
   */
  @POST("posts/cancelLike")
  Call<ApiResponse<Object>> cancelPostLike(@Query(value = "postId") long postId,
                                           @Query(value = "commentId") Long commentId);



  /**
   * 搜索历史
   *
   * @return
   */
  @GET("common/search/history")
  Call<ApiResponse<GetHistoryResponse>> getSearchHistoryList(@Query(value = "type") int type);

  /**
   * A POST that carries only postId in the query, so Retrofit sends an empty body.
   */
  @POST("posts/share")
  Call<ApiResponse<Object>> sharePosts(@Query(value = "postId") long postId);

  /**
   * Template materials come back as a raw JsonElement inside ApiResult, and parsing is left to the
   * caller.
   */
  @GET("scrapbook/creation/templateMaterials")
  Call<ApiResult<JsonElement>> getTemplateMaterials(@Query(value = "templateId") String templateId);


  /**
   * savePageDraft binds the same path with the same request type, so the two methods send
   * identical requests.
   */
  @POST("scrapbook/creation/savePage")
  Call<ApiResult<Object>> saveBookPage(@Body BookSavePageReq request);

  /**
   * The query parameter year is bound to the Java argument named type, and any null boxed argument
   * is dropped. getPlayletRankList hits the same path with primitive paging, an ApiResponse
   * envelope and an argument named year.
   */
  @GET("playlet/recommend/rank")
  Call<ApiResult<List<ItemShortDramaRankBean>>> getPlayletRank(@Query(value = "pageId")Integer pageId,
                                       @Query(value = "pageSize")Integer pageSize,
                                       @Query(value = "tabFlag")Integer tabFlag,
                                       @Query(value = "year")String type);
  /**
   * Both paging values are primitives and always sent. getMyRecommendationPage binds the same path
   * with boxed values that can be omitted.
   */
  @GET("sentenceRecommendation/myRecommendation")
  Call<ApiResponse<MRecommendShortDraBean>> getMyRecommendation(@Query(value = "pageId")
                                                                          int pageId,
                                                                          @Query(value = "pageSize")int pageSize);
  /**
   * pageId, pageSize and playletId are primitives and always sent; only a null date is left out of
   * the query.
   */
  @GET("sentenceRecommendation/recommendRank")
  Call<ApiResponse<ShortDraRankingBean>> getRecommendRank(@Query(value = "pageId")
                                                                           int pageId,
                                                                   @Query(value = "pageSize")int pageSize,
                                                                   @Query(value = "date")
                                                                             String date,
                                                                   @Query(value = "playletId")
                                                                           long playletId);
  /**
   * 搜索已推荐短剧
   * @param pageId
   * @param pageSize
   * @param playletName
   * @return
   */
  @GET("playlet/recommend/search")
  Call<ApiResponse<List<ItemShortDramaRankBean>>> searchPlaylets(@Query(value = "pageId")
                                                                         int pageId,
                                                                 @Query(value = "pageSize")int pageSize,
                                                                 @Query(value = "playletName") String playletName);
  /**
   * The V3 path returns StarDynamicResp items; getActorNews hits the unversioned path and decodes
   * ActorListNewsResponse.
   */
  @GET("actor/listNews/V3")
  Call<ApiResponse<List<StarDynamicResp>>> getActorNewsV3(@Query(value = "celebrityId") String celebrityId);

  /**
   * No inputs; the whole switch list arrives as one response object.
   */
  @GET("app/auth/account/switch/list")
  Call<ApiResponse<AccountSwitchListResponse>> getAccountSwitchList();

  /**
   * The switch result is left as a raw JsonElement, so callers parse it themselves.
   */
  @POST("app/auth/account/switch")
  Call<ApiResponse<JsonElement>> switchAccount(@Body AccountSwitchRequest request);

  /**
   * The path starts with a slash and so resolves from the host root. The Void payload means only
   * the envelope carries information. submitRealNameV2 uses a separate path and request type.
   */
  @POST("/fansClub/realName")
  Call<ApiResponse<Void>> submitRealName(@Body RealNameRequest request);

  /**
   * The export result is a single String; a null groupId, rankType or startDate is omitted from
   * the query.
   */
  @GET("fansDkpRank/export")
  Call<ApiResponse<String>> exportDkpRank(@Query(value = "groupId")Long groupId
          , @Query(value = "rankType")Integer rankType
          , @Query(value = "startDate")String startDate);

  /**
   * Parameterless GET. GetOssSignResponse is also the declared result type of uploadOssFile.
   */
  @GET("common/oss/getSign")
  Call<ApiResponse<GetOssSignResponse>> getOssSign();

  // 上传文件到OSS
  @Multipart
  @POST
  Call<ApiResponse<GetOssSignResponse>> uploadOssFile(@Url String ossHost,
                                                      @PartMap Map<String, RequestBody> params,
                                                      @Part MultipartBody.Part file);

  /**
   * A null celebrityId is dropped from the query; both paging values are primitives and always
   * sent.
   */
  @GET("posts/listFandomHotPosts")
  Call<ApiResponse<List<PostItemResponse>>> listFandomHotPosts(@Query(value = "celebrityId") String celebrityId,
                                            @Query(value = "pageId") int pageId,@Query(value = "pageSize") int pageSize);

  /**
   * All seven parameters are boxed or String, so each is omitted when null; useTotalDays appears
   * in the URL only when it is non-null.
   */
  @GET("contribute/rank/personalPage")
  Call<ApiResponse<List<ContributeRankPersonalPage>>> getPersonalContributeRank(@Query(value = "pageId") Integer pageId, @Query(value = "pageSize") Integer pageSize,
                                                 @Query(value = "maxPageSize") Integer maxPageSize, @Query(value = "celebrityId") String celebrityId,
                                                 @Query(value = "monthRankId") String monthRankId, @Query(value = "contributeMetric") String contributeMetric,
                                                 @Query(value = "useTotalDays") Boolean useTotalDays);

  /**
   * Takes the same parameters as getPersonalContributeRank except useTotalDays, which this method
   * never sends.
   */
  @GET("contribute/rank/vipPage")
  Call<ApiResponse<List<ContributeRankVipPage>>> getVipContributeRank(@Query(value = "pageId") Integer pageId, @Query(value = "pageSize") Integer pageSize,
                                            @Query(value = "maxPageSize") Integer maxPageSize, @Query(value = "celebrityId") String celebrityId,
                                            @Query(value = "monthRankId") String monthRankId, @Query(value = "contributeMetric") String contributeMetric);
  /**
   * Same six parameters as getVipContributeRank, against the group ranking path.
   */
  @GET("contribute/rank/groupPage")
  Call<ApiResponse<List<ContributeRankGroupPage>>>getGroupContributeRank(@Query(value = "pageId") Integer pageId, @Query(value = "pageSize") Integer pageSize,
                                            @Query(value = "maxPageSize") Integer maxPageSize, @Query(value = "celebrityId") String celebrityId,
                                            @Query(value = "monthRankId") String monthRankId, @Query(value = "contributeMetric") String contributeMetric);

  /**
   * Accepts the full paging set although it returns a single metric object; null values are simply
   * left off the URL.
   */
  @GET("contribute/contributeMetric")
  Call<ApiResponse<ContributeContributeMetric>>getContributeMetric(@Query(value = "pageId") Integer pageId, @Query(value = "pageSize") Integer pageSize,
                                            @Query(value = "maxPageSize") Integer maxPageSize, @Query(value = "celebrityId") String celebrityId,
                                            @Query(value = "monthRankId") String monthRankId, @Query(value = "contributeMetric") String contributeMetric );

  /**
   * Same seven-parameter shape as getPersonalContributeRank, returning one detail object instead
   * of a list.
   */
  @GET("contribute/contributeDetail")
  Call<ApiResponse<ContributeContributeDetail>>getContributeDetail(@Query(value = "pageId") Integer pageId, @Query(value = "pageSize") Integer pageSize,
                                            @Query(value = "maxPageSize") Integer maxPageSize, @Query(value = "celebrityId") String celebrityId,
                                            @Query(value = "monthRankId") String monthRankId, @Query(value = "contributeMetric") String contributeMetric,
                                            @Query(value = "useTotalDays") Boolean useTotalDays);

  /**
   * Same parameters as getContributeDetail, for the VIP detail path.
   */
  @GET("contribute/vipContributeDetail")
  Call<ApiResponse<ContributeVipContributeDetail>> getVipContributeDetail(@Query(value = "pageId") Integer pageId, @Query(value = "pageSize") Integer pageSize,
                                                @Query(value = "maxPageSize") Integer maxPageSize, @Query(value = "celebrityId") String celebrityId,
                                                @Query(value = "monthRankId") String monthRankId, @Query(value = "contributeMetric") String contributeMetric, @Query(value = "useTotalDays") Boolean useTotalDays);
  /**
   * Reuses FanDomPostRequest as the body, as listPosts does, but targets the check-in wall path.
   */
  @POST("fansClub/checkinWallPosts")
  Call<ApiResponse<List<PostItemResponse>>> listCheckinWallPosts(@Body FanDomPostRequest request);

  /**
   * Retrofit writes query parameters in declaration order, so this URL lists pageId, pageSize,
   * celebrityId and then maxPageSize, leaving out any that are null.
   */
  @GET("clubMember/levelRankingPage")
  Call<ApiResponse<List<DecoCheckRankingItem>>> getLevelRankingPage(@Query(value = "pageId") Integer pageId, @Query(value = "pageSize") Integer pageSize,
                                              @Query(value = "celebrityId") String celebrityId, @Query(value = "maxPageSize") Integer maxPageSize);

  /**
   * Same parameters and element type as getLevelRankingPage, against the check-in ranking path.
   */
  @GET("clubMember/checkinRankingPage")
  Call<ApiResponse<List<DecoCheckRankingItem>>> getCheckinRankingPage(@Query(value = "pageId") Integer pageId, @Query(value = "pageSize") Integer pageSize,
                                                                    @Query(value = "celebrityId") String celebrityId, @Query(value = "maxPageSize") Integer maxPageSize);

  /**
   * A single celebrityId filter; returns one AssistingManagersResponse object rather than a list.
   */
  @GET("fansClub/listAssistingManagers")
  Call<ApiResponse<AssistingManagersResponse>> listAssistingManagers(@Query(value = "celebrityId") String celebrityId);
  /**
   * 获取明星基本信息
   *
   * @param celebrityId
   * @return
   */
  @GET("actor/actorInfo")
  Call<ApiResponse<ActorInfoResponse>> getActorInfo(@Query(value = "celebrityId") String celebrityId);

  /**
   * 关注明星
   *
   * @param celebrityId
   * @return
   */
  @GET("actor/follow")
  Call<ApiResponse<Object>> followActor(@Query(value = "celebrityId") String celebrityId);

  /**
   * 取消关注明星
   *
   * @param celebrityId
   * @return
   */
  @GET("actor/cancelFollow")
  Call<ApiResponse<Object>> unfollowActor(@Query(value = "celebrityId") String celebrityId);

  /**
   * Issued as a GET with only the celebrityId. The payload type is StarAddTipResponse, the same as
   * for addPostLike.
   */
  @GET("actor/like")
  Call<ApiResponse<StarAddTipResponse>> likeActor(@Query(value = "celebrityId") String celebrityId);

  /**
   * Parameterless GET returning an SDVoteBean.
   */
  @GET("playlet/recommend/votesCount")
  Call<ApiResponse<SDVoteBean>>getPlayletVotesCount();

  /**
   * 投票
   */
  @POST("playlet/recommend/vote")
  Call<ApiResponse<SDVoteResp>>votePlaylet(@Body SDVoteRequest request);

  /**
   * Binds actor/cancelFollow like unfollowActor but adds isSureType. A null isSureType is omitted,
   * and the request is then identical to unfollowActor's.
   */
  @GET("actor/cancelFollow")
  Call<ApiResponse<Object>> likeActorCancel(@Query(value = "celebrityId") String celebrityId, @Query(value = "isSureType") Integer isSureType);

  /**
   * 更新首次访问
   *
   * @return
   */
  @GET("actor/updateFirstViewFlag")
  Call<ApiResponse<Object>> updateFirstViewFlag();

  /**
   * 是否首次访问
   *
   * @return
   */
  @GET("actor/isFirstView")
  Call<ApiResponse<IsFirstViewResponse>> isFirstView();

  /**
   * groupId is passed as a String here, while most other star-rally calls take a Long, so callers
   * convert before passing it.
   */
  @GET("starRallyActivity/getCurrentActivityInfo/V2")
  Call<ApiResponse<CurrentActivityInfoV2Response>> getCurrentActivityInfo(@Query(value = "groupId") String groupId);

  /**
   * profileUserId selects whose dynamics are listed; every argument here is boxed or a String and
   * is omitted when null.
   */
  @GET("personal/dynamic/profilePage")
  Call<ApiResult<List<PersonalDynamicVO>>> getDynamicProfilePage(
          @Query(value = "dynamicShowType") Integer dynamicShowType,
          @Query(value = "profileUserId") String profileUserId,
          @Query(value = "pageId") Integer pageId,
          @Query(value = "pageSize") Integer pageSize
  );

  /**
   * Same query as getDynamicProfilePage without profileUserId.
   */
  @GET("personal/dynamic/page")
  Call<ApiResult<List<PersonalDynamicVO>>> getDynamicPage(
          @Query(value = "dynamicShowType") Integer dynamicShowType,
          @Query(value = "pageId") Integer pageId,
          @Query(value = "pageSize") Integer pageSize
  );

  /**
   * Posts the same VerifyCodeLoginRequest type as loginByVerifyCode, but to app/auth/verifyCode,
   * and decodes BindAuthResponse instead of UserInfo.
   */
  @POST("app/auth/verifyCode")
  Call<ApiResponse<BindAuthResponse>> verifyAuthCode(@Body VerifyCodeLoginRequest recharge);

  /**点赞动态*/
  @POST("personal/dynamic/like")
  Call<ApiResponse<Boolean>> likeDynamic(@Body PersonalDynamicLikeRequest req);

  /**
   * Uses the same PersonalDynamicLikeRequest body as likeDynamic, so the two calls differ only in
   * path.
   */
  @POST("personal/dynamic/cancelLike")
  Call<ApiResponse<Boolean>> cancelDynamicLike(@Body PersonalDynamicLikeRequest req);


  /**
   * The body is a whole List of privacy items serialized together; an empty list is still a valid
   * non-null body.
   */
  @POST("personal/dynamic/privacy")
  Call<ApiResponse<Boolean>> updateDynamicPrivacy(@Body List<DynamicPrivacyItemRequest> req);

  /**
   * Same path as updateDynamicPrivacy but with GET, so reading and writing share one URL and
   * differ only by verb.
   */
  @GET("personal/dynamic/privacy")
  Call<ApiResponse<UserDynamicPrivacyVO>> getDynamicPrivacy();
  /**
   * A null dynamicId is omitted from the query rather than rejected on the client.
   */
  @GET("personal/dynamic/detail")
  Call<ApiResponse<PersonalDynamicVO>> getDynamicDetail(@Query(value = "dynamicId")Long dynamicId);

  /**
   * Adds profileUserId to the detail lookup; either argument is dropped when null.
   */
  @GET("personal/dynamic/profileDetail")
  Call<ApiResponse<PersonalDynamicVO>> getDynamicProfileDetail(@Query(value = "dynamicId")Long dynamicId,
                                                               @Query(value = "profileUserId")String profileUserId);
  /**评论列表*/
  @GET("personal/dynamic/commentPage")
  Call<ApiResult<List<PersonalDynamicCommentVO>>> getDynamicCommentPage(@Query(value = "dynamicId")Long dynamicId,
                                                                                        @Query(value = "pageId") Integer pageId,
                                                                                        @Query(value = "pageSize") Integer pageSize);

  /**
   * 评论回复列表
   */
  @GET("personal/dynamic/commentReplyPage")
  Call<ApiResult<List<PersonalDynamicCommentVO>>> getDynamicCommentReplyPage(@Query(value = "dynamicId")Long dynamicId,
                                                                         @Query(value = "commentId") Long commentId,
                                                                         @Query(value = "pageId") Integer pageId,
                                                                         @Query(value = "pageSize") Integer pageSize);
  /**评论动态*/
  @POST("personal/dynamic/comment")
  Call<ApiResponse<Boolean>> commentDynamic(@Body PersonalDynamicCommentRequest req);

  /**删除动态评论*/
  @POST("personal/dynamic/delComment")
  Call<ApiResponse<Boolean>> deleteDynamicComment(@Body PersonalDynamicDeleteCommentRequest req);

  /**
   * 转发动态
   */
  @POST("personal/dynamic/forward")
  Call<ApiResponse<Boolean>> forwardDynamic(@Body PersonalDynamicForwardRequest req);
  /**
   * 删除历史帖子
   *
   * @param req
   * @return
   */
  @POST("posts/deleteHistoryPosts")
  Call<ApiResponse<Object>> deleteHistoryPosts(@Body DeleteHistoryPostsRequest req);


  /**
   * 版本检查
   *
   * @param version
   */
  @GET("app/version/verification")
  Call<ApiResponse<AppCheckBean>> checkAppVersion(@Query(value = "version") String version, @Query(value = "vendor") String vendor);

  /**
   * Parameterless. getUserInfo fetches a UserInfo for a given userId from personCenter/getInfo
   * instead.
   */
  @GET("login/getLoginUserInfo")
  Call<ApiResponse<UserInfo>> getLoginUserInfo();
  /**
   * 登出
   *
   * @return
   */
  @GET("login/logout")
  Call<ApiResponse<Object>> logout();

  /**
   * 注销账号
   *
   * @return
   */
  @GET("login/deregister")
  Call<ApiResponse<Object>> deregister();


  /**
   * Parameterless; returns the list of card types.
   */
  @GET("fansClub/realNameCardType")
  Call<ApiResponse<List<CardTypeResponse>>> getRealNameCardTypes();

  /**
   * userId is a primitive long and always sent; celebrityId is omitted when null.
   */
  @GET("fansClub/getUserAtClubInfo")
  Call<ApiResponse<FunsCircleDetailHeaderResp>> getUserAtClubInfo(@Query(value = "userId") long userId,
                                                                  @Query(value = "celebrityId") String celebrityId);

  /**
   * Resolved from the host root. getClubBeforeApplyDetail posts the same ClubApplyRequest type to
   * a different path.
   */
  @POST("/fansClub/apply/V2")
  Call<ApiResponse<Object>> applyToClub(@Body ClubApplyRequest request);
  /**
   * applyId fills the path segment; being a primitive, it can never be null.
   */
  @GET("fansClub/applyDetail/{applyId}")
  Call<ApiResponse<ApplyDetailResponse>> getApplyDetail(@Path("applyId") long applyId);

  /**
   * 获取申请详情
   *
   * @param request
   * @return
   */
  @POST("fansClub/beforeApplyDetail/V2")
  Call<ApiResponse<ClubManagerBeforeApplyDetailResponse>> getClubBeforeApplyDetail(@Body ClubApplyRequest request);

  /**
   * Manager applications are filtered by the body request and returned as a list.
   */
  @POST("fansClub/applications")
  Call<ApiResponse<List<ManagerApplicationResponse>>> getClubApplications(@Body ManagerApplicationRequest request);
  /**
   * Resolved from the host root; paging and filters travel in the body.
   */
  @POST("/fansClub/members")
  Call<ApiResponse<List<CirMembersMgrItem>>> listClubMembers(@Body ClubMemberRequest request);
  /**
   * Resolved from the host root, like the other club moderation calls that follow; the payload is
   * untyped Object.
   */
  @POST("/fansClub/muteMember")
  Call<ApiResponse<Object>> muteClubMember(@Body MuteMemberRequest request);
  /**
   * Host-root path; only the envelope of the untyped result is meaningful to callers.
   */
  @POST("/fansClub/posts/feature")
  Call<ApiResponse<Object>> featurePost(@Body PostFeatureRequest request);
  @POST("/fansClub/posts/block")
  Call<ApiResponse<Object>> blockPost(@Body PostBlockRequest request);
  /**
   * Reads the blacklist through a body request; the add and remove calls below share
   * FansClubBlacklistOperateRequest.
   */
  @POST("/fansClub/blacklist")
  Call<ApiResponse<List<ClubBlackListItem>>> getClubBlacklist(@Body ClubBlacklistRequest request);

  /**
   *  社团黑名单添加
   *
   */
  @POST("/fansClub/blacklist/add")
  Call<ApiResponse<Void>>addClubBlacklist(@Body FansClubBlacklistOperateRequest request);

  /**
   *  社团黑名单移除
   *
   */
  @POST("/fansClub/blacklist/remove")
  Call<ApiResponse<Void>>removeClubBlacklist(@Body FansClubBlacklistOperateRequest request);

  /**
   * The creation result is untyped Object.
   */
  @POST("fansGroup/create")
  Call<ApiResponse<Object>> createFansGroup(@Body FansGroupCreateRequest request);

  /**
   * Parameterless; returns a list of FansClubResponse.
   */
  @GET("fansClub/getUserCommonFansClub")
  Call<ApiResponse<List<FansClubResponse>>> getUserCommonFansClubs();

  /**
   * 我的粉团
   *
   * @return
   */
  @GET("fansGroup/myFansGroup")
  Call<ApiResponse<List<FansGroupItems>>> getMyFansGroups();


  /**
   * userId is a String query value here, unlike the primitive long that getUserAtClubInfo takes.
   */
  @GET("fansGroup/getMyGroupName")
  Call<ApiResponse<String>> getMyGroupName(@Query(value = "userId") String userId);

  /**
   * Uses ChangeTeamRequest, the same body type as changeGroup.
   */
  @POST("fansGroup/kickOut")
  Call<ApiResponse<Object>> kickOutMember(@Body ChangeTeamRequest request);


  /**
   * 解散粉团
   *
   * @return
   */
  @GET("fansGroup/dissolve")
  Call<ApiResponse<Object>> dissolveFansGroup(@Query(value = "groupId") Long groupId);

  /**
   * 撤销解散
   *
   * @return
   */
  @GET("fansGroup/cancelDissolve")
  Call<ApiResponse<Object>> cancelDissolveFansGroup(@Query(value = "groupId") Long groupId);

  /**
   * 加入某个粉团
   *
   * @return
   */
  @POST("fansGroup/{groupId}/applyForJoin")
  Call<ApiResponse<Object>> applyForJoin(@Path("groupId") Long groupId,
                                             @Query(value = "isFollow") Integer isFollow);

  /**
   * groupId fills the path, and the POST has no body argument, so an empty body is sent. Retrofit
   * throws on a null path value, so a null groupId fails before the request.
   */
  @POST("fansGroup/{groupId}/goOut")
  Call<ApiResponse<Object>> goOutFansGroup(@Path("groupId") Long groupId);

  /**
   * The path segment is spelled OneClickPass with that capitalization; a null groupId is rejected
   * like any other path value.
   */
  @POST("fansGroup/{groupId}/OneClickPass")
  Call<ApiResponse<Void>>oneClickPassGroup(@Path("groupId") Long groupId);

  /**
   * 切换粉团
   *
   * @return
   */
  @POST("fansGroup/changeGroup")
  Call<ApiResponse<Object>> changeGroup(@Body ChangeTeamRequest recharge);

  /**
   * groupId is a String here, while most other group paths take a Long.
   */
  @GET("fansGroup/{groupId}/memberDetail")
  Call<ApiResponse<GetMemberDetailResponse>> getGroupMemberDetail(@Path("groupId") String groupId);

  /**
   * The group id is passed as a String query value.
   */
  @GET("fansGroup/getGroupManager")
  Call<ApiResponse<List<GetGroupManagerResponse>>> getGroupManagers(@Query(value = "groupId") String groupId);

  /**
   * Void payload; only the envelope reports the outcome of the audit.
   */
  @POST("fansGroup/auditApply")
  Call<ApiResponse<Void>> auditGroupApply(@Body GroupAuditApplyRequest req);

  /**
   * Body-driven paging over the user's group notices; getMyGroupNotices reads a related path
   * without any input.
   */
  @POST("fansGroup/getMyGroupNoticeList")
  Call<ApiResponse<List<FansGroupNoticeDetail>>> getMyGroupNoticeList(@Body FansGroupNoticeListRequest request);


  /**
   * Resolved from the host root; a null noticeId drops the parameter from the URL.
   */
  @GET("/fansGroup/updateNoticeRead")
  Call<ApiResponse<Object>> markGroupNoticeRead(@Query(value = "noticeId")Long noticeId);

  /**
   * The message content travels in GroupMessageRequest.
   */
  @POST("fansGroup/sendGroupMessage")
  Call<ApiResponse<Object>> sendGroupMessage(@Body GroupMessageRequest request);

  /**
   * Resolved from the host root. All seven filters are boxed or String and each is omitted when
   * null, so a caller can pass null for any filter it does not need.
   */
  @GET("/fansGroup/searchActors")
  Call<ApiResponse<List<ActorItem>>> searchFansGroupActors(@Query(value = "actorType")Integer actorType,
                                                                        @Query(value="gender") Integer gender,
                                                                        @Query(value = "isFollowed")Integer isFollowed,
                                                                        @Query(value = "maxPageSize")Integer maxPageSize,
                                                                        @Query(value = "pageId")Integer pageId,
                                                                        @Query(value = "pageSize")Integer pageSize ,
                                                                        @Query(value = "searchKey")String searchKey);
  /**
   * The update result is untyped Object.
   */
  @POST("fansGroup/updateGroupInfo")
  Call<ApiResponse<Object>> updateGroupInfo(@Body FansGroupUpdateRequest request);

  /**
   * getFanContributionTeamRank binds the same path with the same parameters but decodes a
   * different element type, so the method a caller picks decides how the same response is parsed.
   */
  @GET("starlightRank/getFanContributionRankPage/V2")
  Call<ApiResponse<List<GetFanContributionRankResponse.RankData>>> getFanContributionRankPage(@Query(value = "celebrityId") String celebrityId, @Query(value = "monthRankId") int monthRankId,
                                                                                              @Query(value = "pageId") int pageId, @Query(value = "pageSize") int pageSize, @Query(value = "tabFlag") int tabFlag);

  /**
   * Same request as getFanContributionRankPage; only the element type of the decoded list differs.
   */
  @GET("starlightRank/getFanContributionRankPage/V2")
  Call<ApiResponse<List<GetFanContributionTeamRankResponse>>> getFanContributionTeamRank(@Query(value = "celebrityId") String celebrityId, @Query(value = "monthRankId") int monthRankId,
                                                                                              @Query(value = "pageId") int pageId, @Query(value = "pageSize") int pageSize, @Query(value = "tabFlag") int tabFlag);

  /**
   * celebrityId is omitted when null; monthRankId and tabFlag are primitives and always sent.
   */
  @GET("starlightRank/getFanContributionRankDate/V2")
  Call<ApiResponse<GetFanContributionRankDateResponse>> getFanContributionRankDate(@Query(value = "celebrityId") String celebrityId, @Query(value = "monthRankId") int monthRankId,
                                                                                   @Query(value = "tabFlag") int tabFlag);

  /**
   * Unversioned news path; decodes ActorListNewsResponse rather than the StarDynamicResp returned
   * by getActorNewsV3.
   */
  @GET("actor/listNews")
  Call<ApiResponse<List<ActorListNewsResponse>>> getActorNews(@Query(value = "celebrityId") String celebrityId);

  /**
   * Resolved from the host root; the request body identifies the comment to block.
   */
  @POST("/fansClub/posts/blockComment")
  Call<ApiResponse<Object>> blockPostComment(@Body CommentBlockRequest request);


  /**
   * The platform id is bound through the request body.
   */
  @POST("system/messages/bindPlatformId")
  Call<ApiResponse<Object>> bindPlatformId(@Body BindPlatformIdRequest request);

  /**
   * The calendar query goes in the body rather than the URL.
   */
  @POST("exposureResources/calendar")
  Call<ApiResponse<ActorResCalendarResponse>> getExposureCalendar(@Body ActorResCalendarRequest request);



  /**
   * 获取明星勋章
   *
   * @param request
   * @return
   */
  @POST("actor/actorMedalWall")
  Call<ApiResponse<ActorMedalWallResponse>> getActorMedalWall(@Body ActorMedalWallRequest request);




  /**
   * 获取勋章日期
   *
   * @param
   * @return
   */
  @GET("actor/getMedalDate")
  Call<ApiResponse<List<String>>> getMedalDates();


  /**
   * celebrityId fills the path, and type is a boxed Long query value that is omitted when null.
   */
  @GET("clubMember/achieve/{celebrityId}")
  Call<ApiResponse<CeleAchieveResp>> getClubMemberAchieve(@Path("celebrityId") String celebrityId,
                                                          @Query(value = "type") Long type);

  /**
   * Returns a Boolean flag for the celebrity given in the path; the Boolean is boxed and may be
   * null.
   */
  @GET("fansClub/{celebrityId}/isHasNewMsg")
  Call<ApiResponse<Boolean>> hasNewClubMessage(@Path("celebrityId") String celebrityId);

  /**
   * Resolved from the host root. The celebrityId is the whole last path segment and is encoded as
   * one segment, so a slash in it becomes %2F.
   */
  @GET("/fansClub/{celebrityId}")
  Call<ApiResponse<ClubAuthResp>> getFansClub(@Path("celebrityId") String celebrityId);

  /**
   * postId fills the segment before /auth, and the path resolves from the host root.
   */
  @GET("/fansClub/{postId}/auth")
  Call<ApiResponse<UserToPostAuth>> getPostAuth(@Path("postId") long postId);
  /**
   * 获取明星勋章详情
   *
   * @param request
   * @return
   */
  @POST("actor/actorMedalWall/V2")
  Call<ApiResponse<ActorMedalWallDetailResponse>> getActorMedalWallDetail(@Body ActorMedalWallDetailRequest request);

  /// 获取明星足迹行程
  @GET("celebrityFootprint/list")
  Call<ApiResponse<List<StarFootPrintResp>>> getCelebrityFootprints(@Query(value = "actorId") String actorId,
                                                                    @Query(value = "pageId") String pageId,
                                                                    @Query(value = "pageSize") String pageSize);

  /**
   * Parameterless GET returning one popup object.
   */
  @GET("celebrityFootprint/unPopupInteract")
  Call<ApiResponse<ActorInteractPopupResp>> getUnPopupInteract();

  /**
   * Filters go in the body; the list arrives inside ApiResult.
   */
  @POST("exposureResources/list")
  Call<ApiResult<List<ActorResListResponse>>> listExposureResources(@Body ActorResListRequest request);


  /**
   * A null productId is omitted, and the request is then sent without it.
   */
  @GET("products/getProductDetail")
  Call<ApiResult<ProductDetailResponse>> getProductDetail(@Query(value = "productId") Long productId);

  /**
   * The element type is the nested CampaignsDTO of ProductDetailResponse, which
   * getMyPowerGenerationRecords and getFansGroupUnderwayGeneration also return.
   */
  @POST("powerGenerationCampaign/getAllCampaigns")
  Call<ApiResult<List<ProductDetailResponse.CampaignsDTO>>> getAllCampaigns(@Body GetAllCampaignsRequest request);

  /**
   * Same element type as getAllCampaigns, selected by a PGRecordRequest body.
   */
  @POST("powerGenerationCampaign/myPowerGenerationRecords")
  Call<ApiResult<List<ProductDetailResponse.CampaignsDTO>>> getMyPowerGenerationRecords(@Body PGRecordRequest request);

  /**
   * Parameterless GET returning the creation detail in ApiResult.
   */
  @GET("powerGenerationCampaign/getCreatePowerGenerationCampaignDetail")
  Call<ApiResult<GetCreatePgCompaignResponse>> getCreatePowerGenerationDetail();

  /**
   * Parameterless; returns a list of PGLabelListItem.
   */
  @GET("mall/getLabelList")
  Call<ApiResult<List<PGLabelListItem>>> getLabelList();

  /**
   * The element type is the nested PlayletListDTO of GetCreatePgCompaignResponse.
   */
  @POST("powerGenerationCampaign/getCelebrityPlaylet")
  Call<ApiResult<List<GetCreatePgCompaignResponse.PlayletListDTO>>> getCelebrityPlaylets(@Body GetCelebrityPlayetRequest request);

  /**
   * canCreatePowerGenerationCampaign returns the same response type without taking any campaign
   * id; here a null campaignId is omitted.
   */
  @GET("powerGenerationCampaign/canPowerAssist")
  Call<ApiResponse<CanCreatePGCompaignResponse>> canPowerAssist(@Query(value = "campaignId") Long campaignId);

  /**
   * 判断当前用户当前明星是否可创建播放量评估单接口
   *
   * @param
   * @return
   */
  @GET("powerGenerationCampaign/canCreatePowerGenerationCampaign")
  Call<ApiResponse<CanCreatePGCompaignResponse>> canCreatePowerGenerationCampaign();

  /**
   * Both paging values are primitives and always sent; celebrityId is omitted when null.
   */
  @GET("actor/correlation/list")
  Call<ApiResponse<List<ActorShortDramasRelatedActorResponse>>> getCorrelatedActors(@Query(value = "celebrityId") String celebrityId,
                                                                     @Query(value = "pageId") int pageId,
                                                                     @Query(value = "pageSize") int pageSize);


  /**
   * The pre-order comes back as a bare String inside ApiResponse.
   */
  @GET("app/order/guardDollAlipayPreOrder")
  Call<ApiResponse<String>> getGuardDollAlipayPreOrder(@Query(value = "celebrityId") String celebrityId);

  /**
   * A POST with neither body nor parameters, so Retrofit sends an empty body.
   */
  @POST("app/order/guardDollAlipayAppCallback")
  Call<ApiResponse<String>> guardDollAlipayAppCallback();

  /**
   * Participants are selected by a body request and returned in ApiResult.
   */
  @POST("powerGenerationCampaign/getPowerGenerationParticipant")
  Call<ApiResult<List<GetPGParticipantResponse>>> getPowerGenerationParticipants(@Body GetPGParticipantRequest request);

  /**
   * Returns a single participant record for the campaign; a null campaignId is omitted.
   */
  @GET("powerGenerationCampaign/getUserPowerGenerationParticipant")
  Call<ApiResponse<GetPGParticipantResponse>> getUserPowerGenerationParticipant(@Query(value = "campaignId") Long campaignId);

  /**
   * 获取评估单详情
   *
   * @param
   * @return
   */
  @GET("powerGenerationCampaign/getPowerGenerationCampaignDetail")
  Call<ApiResponse<GetCompaignDetailResponse>> getPowerGenerationCampaignDetail(@Query(value = "campaignId") Long campaignId);

  /**
   * Parameterless; returns one offline-time object.
   */
  @GET("products/getPowerGenerationCampaignOfflineTime")
  Call<ApiResponse<PowerGenerationCampaignOfflineTimeResponse>> getPowerGenerationOfflineTime();

  /**
   * userId is passed as a String and omitted when null.
   */
  @GET("starlightBox/summary")
  Call<ApiResponse<StarlightBoxSummaryResponse>> getStarlightBoxSummary(@Query(value = "userId") String userId);

  /**
   * Both paging values are primitives and always sent.
   */
  @GET("starlightBox/unlock/preview")
  Call<ApiResponse<List<StarlightBoxUnlockPreviewItem>>> getStarlightBoxUnlockPreview(@Query(value = "pageId") int pageId,
                                                                                      @Query(value = "pageSize") int pageSize);

  /**
   * 获取宝箱列表
   *
   * @param
   * @return
   */
  @GET("starlightBox/list")
  Call<ApiResponse<List<StarlightBoxListItem>>> getStarlightBoxList(@Query(value = "pageId") int pageId,
                                                                    @Query(value = "pageSize") int pageSize,
                                                                    @Query(value = "status") String status);

  /**
   * Parameterless; reuses the StarlightBoxListItem element type of getStarlightBoxList.
   */
  @GET("starlightBox/notification")
  Call<ApiResponse<List<StarlightBoxListItem>>> getStarlightBoxNotifications();

  /**
   * A GET that returns a boxed Long payload, which callers unboxing it must allow to be null.
   */
  @GET("starlightRank/claimStarlightSupply")
  Call<ApiResponse<Long>> claimStarlightSupply();

  /**
   * Parameterless; returns the claim-count object.
   */
  @GET("starlightBox/claim/count")
  Call<ApiResponse<StarlightBoxClaimCountResponse>> getStarlightBoxClaimCount();

  /**
   * 领取宝箱
   *
   * @param
   * @return
   */
  @POST("starlightBox/claim")
  Call<ApiResponse<StarlightBoxClaimResponse>> claimStarlightBox(@Body StarlightBoxClaimRequest request);

  /**
   * 领取所有宝箱
   *
   * @param
   * @return
   */
  @POST("starlightBox/claim/all")
  Call<ApiResponse<StarlightBoxClaimResponse>> claimAllStarlightBoxes(@Query(value = "userId") String userId);

  /**
   * Parameterless GET; the payload type CompleteTaskResponse is shared with completeTask and
   * reportShareStatistics.
   */
  @GET("starlightRank/vipOneClickClaim")
  Call<ApiResponse<CompleteTaskResponse>> vipOneClickClaim();

  /**
   * getClearStarLightPopup reads the popup under login/, while clearStarLightPopup hits
   * starlightRank/clearStarLightPopup/v2 and returns a Boolean.
   */
  @GET("login/clearStarLightPopup")
  Call<ApiResponse<ClearStarLightPopupResponse>> getClearStarLightPopup();

  /**
   * Parameterless GET with an untyped Object payload.
   */
  @GET("login/ignoreClearStarLightPopup")
  Call<ApiResponse<Object>> ignoreClearStarLightPopup();

  /**
   * A null groupId is omitted; the element type is the shared CampaignsDTO.
   */
  @GET("powerGenerationCampaign/getFansGroupPowerUnderwayGeneration")
  Call<ApiResponse<List<ProductDetailResponse.CampaignsDTO>>> getFansGroupUnderwayGeneration(@Query(value = "groupId") Long groupId);

  /**
   * The support-list filters travel in the request body.
   */
  @POST("powerGenerationCampaign/getPowerGenerationSupportList")
  Call<ApiResponse<List<GetPowerGenerationListResponse>>> getPowerGenerationSupportList(@Body GetPowerGenerationListRequest request);

  /**
   * celebrityId is a boxed Long query value here, not a String as in most celebrity calls.
   */
  @GET("decoration/exist")
  Call<ApiResponse<List<ExistDecoItemBean>>> getExistingDecorations(@Query(value = "celebrityId") Long celebrityId);

  @POST("login/auditImg")
  @FormUrlEncoded
  Call<ApiResponse<Object >> auditImage(@Field("ossContentsPath") String ossContentsPath,
                                        @Field("url") String url);

  /**
   * Same parameter shape and element type as getExistingDecorations, against decoration/list.
   */
  @GET("decoration/list")
  Call<ApiResponse<List<ExistDecoItemBean>>> getDecorationListByCelebrity(@Query(value = "celebrityId") Long celebrityId);

  /**
   * decorationId is a String query value here, while getDecorationUsageDetail puts it in the path.
   */
  @GET("mall/decoration/getDecorationDetail")
  Call<ApiResponse<DecorationDetBean>> getDecorationDetail(@Query("decorationId") String decorationId);

  /**
   * The wearing choice travels in WearDecoRequest.
   */
  @POST("decoration/wearing")
  Call<ApiResponse<Object>> wearDecoration(@Body WearDecoRequest request);

  /**
   * aId is boxed and omitted when null, which sends the switch with no parameter at all.
   */
  @GET("decoration/switch")
  Call<ApiResponse<Object>> switchDecoration(@Query("aId") Integer aId);

  /**
   * decorationId fills the path and must not be null. celebrityId and isUsed are query values,
   * omitted when null.
   */
  @GET("decoration/detail/{decorationId}")
  Call<ApiResponse<DecoOutDetailResp>> getDecorationUsageDetail(@Path("decorationId") String decorationId,
                                                               @Query("celebrityId") String celebrityId,
                                                               @Query("isUsed") Boolean isUsed);

  /**
   * 恢复默认
   *
   * @return result
   */
  @POST("decoration/restore-default")
  Call<ApiResponse<Object>> restoreDefaultDecoration();

  /**
   * Parameterless; returns one MyUseDressResp.
   */
  @GET("decoration/app/home")
  Call<ApiResponse<MyUseDressResp>> getDecorationHome();

  /**
   * Parameterless; returns the full region list in one response.
   */
  @GET("region/getProvinceCityDistrict")
  Call<ApiResponse<List<ProvinceCityDistrictResponse>>> getProvinceCityDistricts();

  /**
   * The exchange request goes in the body; the payload is untyped Object.
   */
  @POST("resourceDelivery/exchangeResource")
  Call<ApiResponse<Object>> exchangeResource(@Body ExchangeResourceRequest request);

  /**
   * A null voucherId is omitted from the query.
   */
  @GET("resourceDelivery/getResourceDetail")
  Call<ApiResponse<GetResourceDetailResponse>> getResourceDetail(@Query(value = "voucherId") Long voucherId);

  /**
   * ExchangeDecoRequest comes from the response package but is used here as the request body.
   */
  @POST("mall/dkp/exchangeDecoration")
  Call<ApiResponse<Object>> exchangeDecoration(@Body ExchangeDecoRequest request);

  /**
   * Posts GetAddressByDateRequest, the same body type as getAddressByDate, to a different path.
   */
  @POST("exchange-resources/allTree")
  Call<ApiResponse<List<ExchangeResourceAddressResponse>>> getAllExchangeAddressTree(@Body GetAddressByDateRequest request);

  /**
   * A POST with no arguments, so Retrofit sends an empty body; the result arrives in ApiResult.
   */
  @POST("exchange-resources/getAddress")
  Call<ApiResult<OfflineScreenAddressResponse>> getExchangeAddress();

  /**
   * pageId and pageSize are primitives and always sent; a null groupId is omitted.
   */
  @GET("starRallyActivity/getPastActivityInfoForApp")
  Call<ApiResponse<List<PastActivityInfoResponse>>> getPastActivityInfo(@Query(value = "pageId") int pageId, @Query(value = "pageSize") int pageSize, @Query(value = "groupId") Long groupId);

  /**
   * A state-changing GET; activityStartTime is passed as a preformatted String.
   */
  @GET("starRallyActivity/launch")
  Call<ApiResponse<Object>> launchStarRallyActivity(@Query(value = "groupId") Long groupId,
                                                    @Query(value = "activityStartTime") String activityStartTime);

  /**
   * A null groupActivityId is omitted from the query.
   */
  @GET("starRallyActivity/cancel")
  Call<ApiResponse<Object>> cancelStarRallyActivity(@Query(value = "groupActivityId") Long groupActivityId);

  /**
   * All three values are optional on the client; any that is null is left off the URL.
   */
  @GET("starRallyActivity/updateActivityTime")
  Call<ApiResponse<Object>> updateActivityTime(@Query(value = "groupActivityId") Long groupActivityId,
                                               @Query(value = "groupId") Long groupId,
                                               @Query(value = "activityStartTime") String activityStartTime);

  /**
   * Parameterless; the answer arrives as a String rather than a Boolean.
   */
  @GET("starRallyActivity/isIgnorePopup")
  Call<ApiResponse<String>> isIgnorePopup();
  /**
   * 确认是否忽略弹窗
   *
   * @return
   */
  @GET("starRallyActivity/ignorePopup")
  Call<ApiResponse<String>> ignoreStarRallyPopup();

  /**
   * groupId is a String here, as in getCurrentActivityInfo.
   */
  @GET("starRallyActivity/getLastActivityInfo")
  Call<ApiResponse<GetLastActivityInfoResponse>> getLastActivityInfo(@Query(value = "groupId") String groupId);

  /**
   * The message body is a SendMessageRequest.
   */
  @POST("starRallyActivity/sendMessage")
  Call<ApiResponse<Object>> sendStarRallyMessage(@Body SendMessageRequest request);

  /**
   * Marks one activity read by groupActivityId; a null id is omitted.
   */
  @GET("starRallyActivity/clickRead")
  Call<ApiResponse<Object>> clickReadStarRally(@Query(value = "groupActivityId") Long groupActivityId);


  /**
   * Marks every item for the group read, keyed by groupId instead of groupActivityId.
   */
  @GET("starRallyActivity/oneClickRead")
  Call<ApiResponse<Object>> oneClickReadStarRally(@Query(value = "groupId") Long groupId);

  /**
   * Posts to the V2 path; the result is a String.
   */
  @POST("starRallyActivity/sendStarLight/V2")
  Call<ApiResponse<String>> sendStarLight(@Body SendStarLightRequest request);

  /**
   * 发送静态消息模板
   *
   * @param groupId groupId
   * @return result
   */
  @GET("starRallyActivity/messageTemplate")
  Call<ApiResponse<List<String>>> getMessageTemplates(@Query(value = "groupId") String groupId);

  /**
   * Paging values are primitives; groupActivityId is a String and omitted when null.
   */
  @GET("starRallyActivity/viewContributionRank")
  Call<ApiResponse<List<GatheringContributionRankResponse>>> getContributionRank(@Query(value = "pageId") int pageId,
                                                                   @Query(value = "pageSize") int pageSize,
                                                                   @Query(value = "groupActivityId")String groupActivityId);

  /**
   * Takes the same String groupActivityId as getContributionRank and returns one info object.
   */
  @GET("starRallyActivity/viewContributionInfo")
  Call<ApiResponse<GatheringContributionActivityInfoResponse>> getContributionInfo(@Query(value = "groupActivityId") String groupActivityId);

  /**
   * The subscription result is a boxed Boolean.
   */
  @POST("starRallyActivity/subscribeActivityMessage")
  Call<ApiResponse<Boolean>> subscribeActivityMessage(@Body SubscribeActivityMessageReq request);

  /**
   * Parameterless; counts come back as a list of ItemKeyValue.
   */
  @GET("checkin/cardCnt")
  Call<ApiResponse<List<ItemKeyValue>>> getCardsCount();

  /**
   * 验证码登陆
   *
   * @param recharge
   * @return
   */
  @POST("app/auth/verifyCodeLogin")
  Call<ApiResponse<UserInfo>> loginByVerifyCode(@Body VerifyCodeLoginRequest recharge);

  /**
   * 手机号登陆
   *
   * @param recharge
   * @return
   */
  @POST("app/auth/phoneLogin")
  Call<ApiResponse<UserInfo>> loginByPhone(@Body OneKeyLoginRequest recharge);

  /**
   * 微信登陆
   *
   * @param recharge
   * @return
   */
  @POST("app/auth/wxLogin")
  Call<ApiResponse<UserInfo>> loginByWechat(@Body WxLoginRequest recharge);

  /**
   * 发送验证码
   *
   * @param recharge
   * @return
   */
  @POST("app/auth/sendVerificationCode")
  Call<ApiResponse<Object>> sendVerificationCode(@Body SendCodeRequest recharge);

  /**
   * 微信授权绑定
   *
   * @param recharge
   * @return
   */
  @POST("app/auth/wxAuthorization")
  Call<ApiResponse<BindAuthResponse>> authorizeWechat(@Body WxLoginRequest recharge);

  /**
   * A POST with no arguments, so Retrofit sends an empty body.
   */
  @POST("app/auth/confirmRebind")
  Call<ApiResponse<ConfirmRebindResponse>> confirmRebind();

  /**
   * Parameterless GET under the v2 path with an untyped payload.
   */
  @GET("starlightRank/v2/giveStarlightGiftBox")
  Call<ApiResponse<Object>> giveStarlightGiftBox();

  /**
   * Parameterless; returns a Boolean, unlike the login/clearStarLightPopup read, which returns a
   * popup object.
   */
  @GET("starlightRank/clearStarLightPopup/v2")
  Call<ApiResponse<Boolean>> clearStarLightPopup();

  /**
   * lastOffset is boxed; passing null omits it, and groupActivityId is omitted likewise.
   */
  @GET("polling/starRallyActivity/messages/poll")
  Call<ApiResponse<StarRallyPollResponse>> pollStarRallyMessages(@Query(value = "groupActivityId") String groupActivityId,
                                                                 @Query(value = "lastOffset") Long lastOffset);

  /**
   * Posts GetUserStarlightTaskRequest and decodes CompleteTaskResponse.
   */
  @POST("starlightRank/v2/completeTask")
  Call<ApiResponse<CompleteTaskResponse>> completeTask(@Body GetUserStarlightTaskRequest request);

  /**
   * Posts to giveStarlight/V2; the result is a String.
   */
  @POST("starlightRank/giveStarlight/V2")
  Call<ApiResponse<String>> giveStarlight(@Body GiveStarlightRequest request);

  /**
   * Both paging values are primitives and always sent; the list arrives in ApiResult.
   */
  @GET("starlightHonor/followActorsV3")
  Call<ApiResult<List<StarLightHonorResponse>>> getFollowedActorsRank(@Query(value = "pageId") int pageId, @Query(value = "pageSize") int pageSize);

  /**
   * Parameterless; returns banner items in ApiResult.
   */
  @GET("starlightHonor/userFanGroupsMonthRankTop10")
  Call<ApiResult<List<MyFanGroupBannerItemBean>>> getUserFanGroupsMonthRankTop10();

  /**
   * monthRankId, pageId and pageSize are primitives and always sent; only a null searchKey is
   * omitted.
   */
  @GET("starlightRank/searchActorV2")
  Call<ApiResult<List<StarLightHonorResponse>>> searchStarlightActorsV2(@Query(value = "monthRankId") int monthRankId,
                                                                      @Query(value = "searchKey") String searchKey,
                                                                      @Query(value = "pageId") int pageId, @Query(value = "pageSize") int pageSize);

  /**
   * Parameterless; reuses the GroupDkpItemBean element type of the group list calls.
   */
  @GET("starlightHonor/fansGroupWeekRank")
  Call<ApiResult<List<GroupDkpItemBean>>> getFansGroupWeekRank();

  /**
   * Same element type as getFansGroupWeekRank, against the month path.
   */
  @GET("starlightHonor/fansGroupMonthRank")
  Call<ApiResult<List<GroupDkpItemBean>>> getFansGroupMonthRank();

  /**
   * All five parameters are primitives, so every one of them is always written to the URL.
   */
  @GET("starlightHonor/app/getMonthRankList")
  Call<ApiResult<List<StarLightHonorResponse>>> getAppMonthRankList(@Query(value = "monthRankId") int monthRankId,
                                                                    @Query(value = "pageId") int pageId,
                                                                    @Query(value = "pageSize") int pageSize,
                                                                    @Query(value = "gender") int gender,
                                                                    @Query(value = "rankType") int rankType);

  /**
   * Parameterless; returns one recommendation object in ApiResult.
   */
  @GET("starlightHonor/recommendFansGroup")
  Call<ApiResult<RecommendFansGroupResponse>> getRecommendFansGroup();

  /**
   * Posts a RetroactivelyRequest to starlightRank/sendRetroactively and returns a String.
   */
  @POST("starlightRank/sendRetroactively")
  Call<ApiResponse<String>> getReissueSign(@Body RetroactivelyRequest request);

  /**
   * Six filters, all boxed or String, so each is omitted when null; bookId is a String here but a
   * Long in most other scrapbook calls.
   */
  @GET("scrapbook/creation/materialPage")
  Call<ApiResult<List<BookMaterialItem>>> getBookMaterialPage(@Query(value = "bookId") String bookId,
                                                              @Query(value = "materialType") Integer materialType,
                                                              @Query(value = "packageType") Integer packageType,
                                                              @Query(value = "subMaterialType") Integer subMaterialType,
                                                              @Query(value = "pageId") Integer pageId,
                                                              @Query(value = "pageSize") Integer pageSize);

  /**
   * Parameterless; the dates arrive as a list of Strings.
   */
  @GET("playlet/recommend/getOnlineDate")
  Call<ApiResponse<List<String>>> getPlayletOnlineDates();

  /**
   * Sends EnterCreationReq and returns the entry data in ApiResult.
   */
  @POST("scrapbook/creation/enterCreation")
  Call<ApiResult<BookEnterCreationResp>> enterBookCreation(@Body EnterCreationReq request);

  /**
   * startBookEdit and exitBookEdit post the same BookStartEditReq type to neighbouring paths.
   */
  @POST("scrapbook/creation/startEdit")
  Call<ApiResult<BookStartEditResp>> startBookEdit(@Body BookStartEditReq request);

  /**
   * Same request type as startBookEdit; the result is untyped Object.
   */
  @POST("scrapbook/creation/exitEdit")
  Call<ApiResult<Object>> exitBookEdit(@Body BookStartEditReq request);

  /**
   * A null bookId is omitted from the query.
   */
  @GET("scrapbook/creation/enableEditPageNos")
  Call<ApiResult<List<BookPageNos>>> getEnableEditPageNos(@Query(value = "bookId") Long bookId);

  /**
   * Takes the book id as a Long and returns one detail object.
   */
  @GET("scrapbook/creation/bookDetail")
  Call<ApiResult<BookDetailResp>> getBookDetail(@Query(value = "bookId") Long bookId);

  /**
   * getBookPageDetail binds the same path with the same parameters, so the two methods send
   * identical requests.
   */
  @GET("scrapbook/creation/pageDetail")
  Call<ApiResult<BookPageDetailResp>> getBookPageDetailPreview(@Query(value = "bookId") Long bookId,
                                                               @Query(value = "pageNo") Integer pageNo);
  /**
   * Identical request to getBookPageDetailPreview.
   */
  @GET("scrapbook/creation/pageDetail")
  Call<ApiResult<BookPageDetailResp>> getBookPageDetail(@Query(value = "bookId") Long bookId,
                                                        @Query(value = "pageNo") Integer pageNo);
  /**
   * The deletion target travels in DeleteExclusiveAssetReq.
   */
  @POST("scrapbook/creation/deleteExclusiveAsset")
  Call<ApiResult<Object>> deleteExclusiveAsset(@Body DeleteExclusiveAssetReq request);

  /**
   * The upload description goes in the body; the result is untyped Object.
   */
  @POST("scrapbook/creation/uploadExclusiveAsset")
  Call<ApiResult<Object>> uploadExclusiveAsset(@Body UploadExclusiveAssetReq request);

  /**
   * Parameterless; returns the quota object in ApiResult.
   */
  @GET("scrapbook/creation/portraitSegmentQuota")
  Call<ApiResult<PortraitSegmentQuotaResp>> getPortraitSegmentQuota();

  /**
   * Sends SegmentPortraitReq and decodes SegmentPortraitResp.
   */
  @POST("scrapbook/creation/segmentPortrait")
  Call<ApiResult<SegmentPortraitResp>> segmentPortrait(@Body SegmentPortraitReq request);

  /**
   * bookId is a String and materialType is boxed; either one is omitted when null.
   */
  @GET("scrapbook/creation/packageTypeConfig")
  Call<ApiResult<List<GetPackageTypeConfig>>> getPackageTypeConfig(@Query(value = "bookId") String bookId,
                                                                   @Query(value = "materialType") Integer materialType);

  /**
   * bookId is a Long here, unlike getPackageTypeConfig's String.
   */
  @GET("scrapbook/creation/exclusiveMaterialList")
  Call<ApiResult<ExclusiveMaterialListResp>> getExclusiveMaterialList(@Query(value = "bookId") Long bookId);

  /**
   * Appointment data goes in the body; the result is a Boolean.
   */
  @POST("fansGroup/scrapbookAppointEditor")
  Call<ApiResponse<Boolean>> appointScrapbookEditor(@Body ScrapbookAppointEditorReq request);

  /**
   * Replaces pages through ScrapbookReplaceEditorPagesReq; the result is a Boolean.
   */
  @POST("fansGroup/scrapbookReplaceEditorPages")
  Call<ApiResponse<Boolean>> replaceScrapbookEditorPages(@Body ScrapbookReplaceEditorPagesReq request);

  /**
   * Dismissal uses its own request type, ScrapbookDismissEditorReq.
   */
  @POST("fansGroup/scrapbookDismissEditor")
  Call<ApiResponse<Boolean>> dismissScrapbookEditor(@Body ScrapbookDismissEditorReq request);

  /**
   * The publish result is a Boolean.
   */
  @POST("fansGroup/scrapbookPublish")
  Call<ApiResponse<Boolean>> publishScrapbook(@Body ScrapbookPublishReq request);

  /**
   * A null groupId is omitted from the query.
   */
  @GET("fansGroup/scrapbookBookDetail")
  Call<ApiResponse<ScrapbookGroupBookDetailResp>> getScrapbookGroupBookDetail(@Query(value = "groupId") Long groupId);

  /**
   * Three Long filters, each omitted when null.
   */
  @GET("fansGroup/scrapbookAppointablePages")
  Call<ApiResponse<List<ScrapbookAppointablePageItem>>> getScrapbookAppointablePages(@Query(value = "groupId") Long groupId,
                                                                                     @Query(value = "appointedUserId") Long appointedUserId,
                                                                                     @Query(value = "bookId") Long bookId);

  /**
   * groupName and both paging values are Strings, so callers convert page numbers to text first.
   */
  @GET("scrapbook/activityInfo")
  Call<ApiResponse<ScrapbookActivityInfoResp>> getScrapbookActivityInfo(@Query(value = "groupName") String groupName,
                                                                        @Query(value = "pageId") String pageId,
                                                                        @Query(value = "pageSize") String pageSize);

  /**
   * Both paging values are primitives; a null celebrityId is omitted.
   */
  @GET("actor/actorScrapbookPage")
  Call<ApiResponse<List<ActorScrapbookPageItem>>> getActorScrapbookPage(@Query(value = "celebrityId") String celebrityId,
                                                                        @Query(value = "pageId") int pageId,
                                                                        @Query(value = "pageSize") int pageSize);

  /**
   * The payload is an ArrayList, the same type listClubPosts returns for a ClubPostsRequest body.
   */
  @POST("fansClub/postsManagement")
  Call<ApiResponse<ArrayList<ListFansClubRespItem>>> listFansClubPostsManagement(@Body ClubPostsRequest req);

  /**
   * 生成月度海报
   */
  @GET("starlightRank/generateMonthRankPoster")
  Call<ApiResult<GenerateMonthRankPosterResp>> generateMonthRankPoster(@Query(value = "monthRankId") String monthRankId,
                                                                              @Query(value = "gender") String gender,
                                                                              @Query(value = "rankType") int rankType);

  /**
   * A state-changing GET that sends content as a query value, where Retrofit URL-encodes it.
   */
  @GET("celebritySignCard/signOptions/add")
  Call<ApiResponse<Integer>> addSignOption(@Query(value = "content") String content);

  /**
   * Resolved from the host root; no inputs.
   */
  @GET("/appOnlineAc/reward/claim")
  Call<ApiResponse<AppOnlineActRewardClaimResp>> claimOnlineActReward();

  /**
   * Resolved from the host root, like the reward claim call.
   */
  @GET("/appOnlineAc/reward/popup")
  Call<ApiResponse<AppOnlineActRewardPopupResp>> getOnlineActRewardPopup();

  /**
   * 获取作品列表
   */
  @GET("actor/works/list")
  Call<ApiResponse<List<ActorShortDramasResponse>>> getActorWorks(@Query(value = "celebrityId") String celebrityId,
                                                                  @Query(value = "pageId") int pageId,
                                                                  @Query(value = "pageSize") int pageSize);

  /**
   * The path ends with a slash, which Retrofit keeps in the URL; getActivityPayProductListV2 uses
   * product/list/v2 and returns one list object.
   */
  @GET("general/activity/pay/product/list/")
  Call<ApiResponse<List<ActivityPayProductResp>>> getActivityPayProducts(@Query(value = "activityCode") String activityCode);

  /**
   * Returns one ActivityPayProductListResp rather than a list of products.
   */
  @GET("general/activity/pay/product/list/v2")
  Call<ApiResponse<ActivityPayProductListResp>> getActivityPayProductListV2(@Query(value = "activityCode") String activityCode);

  /**
   * Looks up the status by orderNo and activityCode; either one is omitted when null.
   */
  @GET("general/activity/pay/order/status")
  Call<ApiResponse<ActivityPayOrderResp>> getActivityPayOrderStatus(
          @Query(value = "orderNo") String orderNo,
          @Query(value = "activityCode") String activityCode
  );

  /**
   * type is a primitive int and always sent.
   */
  @GET("share/statistics/report")
  Call<ApiResponse<CompleteTaskResponse>> reportShareStatistics(@Query(value = "type") int type);

  /**
   * All three parameters are primitives and always sent.
   */
  @GET("loveCharity/groupCharityDetailList")
  Call<ApiResult<GroupCharityDetailListResponse>> getGroupCharityDetailList(
          @Query(value = "groupId") long groupId,
          @Query(value = "pageId") int pageId,
          @Query(value = "pageSize") int pageSize
  );

  /**
   * groupId is a primitive long and always sent.
   */
  @GET("loveCharity/groupCharityResult")
  Call<ApiResult<GroupCharityResultResponse>> getGroupCharityResult(
          @Query(value = "groupId") long groupId
  );

  /**
   * A null gender is omitted; the paging values are primitives and always sent.
   */
  @GET("myFollow/recommendActors")
  Call<ApiResult<List<RecommendActorResponse>>> getRecommendedActors(@Query(value = "gender") Integer gender, @Query(value = "pageId") int pageId, @Query(value = "pageSize") int pageSize);

  /**
   * Fetches the UserInfo of the given userId; a null userId is omitted.
   */
  @GET("personCenter/getInfo")
  Call<ApiResponse<UserInfo>> getUserInfo(@Query(value = "userId") String userId);

  /**
   * The profile edits travel in EditInfoRequest.
   */
  @POST("personCenter/editInfo")
  Call<ApiResponse<Object>> editInfo(@Body EditInfoRequest request);

  /**
   * unFollow and toFollow send the same followUserId parameter to neighbouring paths.
   */
  @GET("personCenter/cancelFollow")
  Call<ApiResponse<Object>> unFollow(@Query(value = "followUserId") String followUserId);

  /**
   * A null followUserId is omitted from the query.
   */
  @GET("personCenter/follow")
  Call<ApiResponse<Object>> toFollow(@Query(value = "followUserId") String followUserId);

  /**
   * Both paging values are boxed and may be left out of the URL.
   */
  @GET("mall/message/page")
  Call<ApiResponse<List<UserMallMessage>>> getMallMessagePage(@Query(value = "pageId") Integer pageId,
                                                              @Query(value = "pageSize") Integer pageSize);

  /**
   * readId is a primitive long and always sent.
   */
  @GET("mall/message/read")
  Call<ApiResponse<Object>> getMessageRead(@Query(value = "readId") long readId);

  /**
   * Parameterless GET with an untyped Object payload.
   */
  @GET("mall/message/readAll")
  Call<ApiResponse<Object>> getMessageReadAll();

  /**
   * pageId and pageSize are primitives; userId and searchKey are omitted when null.
   */
  @GET("personCenter/listFans")
  Call<ApiResponse<List<ListFollowResponse>>> listFans(@Query("userId") String userId,
                                                       @Query("pageId") int pageId,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("searchKey") String searchKey);

  /**
   * Parameterless; returns the code list.
   */
  @GET("international/sms/phoneCode/list")
  Call<ApiResponse<List<SmsPhoneCoderResponse>>> getPhoneCodeList();

  /**
   * A null celebrityId is omitted from the query.
   */
  @GET("actor/actorInfo/followInfo")
  Call<ApiResponse<ActorFollowInfoResp>> getActorFollowInfo(@Query("celebrityId") String celebrityId);

  /**
   * Six identifying values, each omitted when null, so the request carries only the ids the caller
   * supplies.
   */
  @GET("starlightBox/detail")
  Call<ApiResult<StarLightBoxDetailResponse>> getStarlightBoxDetail(@Query("userId") Long userId,
                                                                    @Query("type") Integer type,
                                                                    @Query("boxId") Long boxId,
                                                                    @Query("snapshotId") Long snapshotId,
                                                                    @Query("boxRuleId") Long boxRuleId,
                                                                    @Query("celebrityId") String celebrityId);

  /**
   * The share event goes in StarLightNewsShareRequest.
   */
  @POST("starlightNews/share")
  Call<ApiResponse<Boolean>> shareStarLightNews(@Body StarLightNewsShareRequest request);

  /**
   * The removal target travels in AccountRemoveRequest.
   */
  @POST("app/auth/account/remove")
  Call<ApiResponse<Boolean>> removeAccount(@Body AccountRemoveRequest request);

  /**
   * signInFansClub binds the same path but decodes SignResp instead of CheckInResponse.
   */
  @GET("fansClub/checkin/{celebrityId}")
  Call<ApiResponse<CheckInResponse>> checkInFansClub(@Path("celebrityId") String celebrityId);

  /**
   * Three values, each omitted when null; exchangeDays is a boxed Integer.
   */
  @GET("general/doll/fragment/detail")
  Call<ApiResponse<UserDollFragmentExchangeDetailResp>> getDollFragmentExchangeDetail(@Query("activityCode") String activityCode,
                                                                                      @Query("assetCode") String assetCode,
                                                                                      @Query("exchangeDays") Integer exchangeDays);

  /**
   * Parameterless; a separate signing endpoint from getOssSign with its own response type.
   */
  @GET("common/oss/getShopSign")
  Call<ApiResponse<GetOssShopSignResponse>> getOssShopSign();

  /**
   * Parameterless; returns one check result.
   */
  @GET("app/auth/account/add/check")
  Call<ApiResponse<AccountAddCheckResponse>> checkAccountAdd();

  /**
   * The order to read is identified in the body.
   */
  @POST("personal/order/detail")
  Call<ApiResponse<PersonalOrderDetail>> getPersonalOrderDetail(@Body PersonalOrderDetailRequest request);

  /**
   * groupId is a String; the result is a boxed Boolean.
   */
  @GET("im/group/heartbeat")
  Call<ApiResponse<Boolean>> sendImGroupHeartbeat(@Query("groupId") String groupId);

  /**
   * Posts to the V2 list path; paging and filters are in the body.
   */
  @POST("personal/order/listV2")
  Call<ApiResponse<List<PersonalOrderItem>>> listPersonalOrders(@Body PersonalOrderListRequest request);

  /**
   * Parameterless; returns one share object.
   */
  @GET("user/invite/share/generate")
  Call<ApiResponse<UserShareResponse>> generateInviteShare();

  /**
   * A null voucherId is omitted from the query.
   */
  @GET("powerGenerationVoucher/getVoucherDetail")
  Call<ApiResponse<GetVoucherDetailResponse>> getVoucherDetail(@Query("voucherId") Long voucherId);

  /**
   * pageId and pageSize are primitives; celebrityId and recordDate are omitted when null.
   */
  @GET("actor/fansInteractRankByDate")
  Call<ApiResponse<FansInteractionResponse>> getFansInteractRankByDate(@Query("celebrityId") String celebrityId,
                                                                       @Query("recordDate") String recordDate,
                                                                       @Query("pageId") int pageId,
                                                                       @Query("pageSize") int pageSize);

  /**
   * A null actorCount is omitted from the query.
   */
  @GET("myFollow/home")
  Call<ApiResult<MyFollowHomeResponse>> getMyFollowHome(@Query("actorCount") Integer actorCount);

  /**
   * Parameterless; returns one unread-data object.
   */
  @GET("personCenter/getInteractionUnReadMessageData")
  Call<ApiResponse<UnReadMessageDataResponse>> getInteractionUnreadMessageData();

  /**
   * Parameterless; returns one home data object.
   */
  @GET("starlightRank/sendStar/home")
  Call<ApiResponse<StarlightSendHomeData>> getStarlightSendHome();

  /**
   * Void payload; only the envelope reports the outcome.
   */
  @POST("fansClub/editManager")
  Call<ApiResponse<Void>> editClubManager(@Body EditManagerRequest request);

  /**
   * Posts VoucherDateRequest, the same body type as getVoucherDateList, and decodes the same
   * VoucherDateResponse.
   */
  @POST("exchange-resources/getDateByAddress")
  Call<ApiResponse<VoucherDateResponse>> getDateByAddress(@Body VoucherDateRequest request);

  /**
   * The audit request goes in the body; the payload is untyped Object.
   */
  @POST("im/privateMessage/audit")
  Call<ApiResponse<Object>> auditPrivateMessage(@Body PrivateChatAuditRequest request);

  /**
   * Returns the created doll as a DiyDollsUserDoll, the type that useDoll and setDollGuard also
   * return.
   */
  @POST("general/doll/adopt/create")
  Call<ApiResponse<DiyDollsUserDoll>> createDollAdopt(@Body DiyDollsAdoptCreateRsq request);

  /**
   * userId is a String and guardRecordId a boxed Integer; either one is omitted when null.
   */
  @GET("general/doll/user")
  Call<ApiResponse<DiyDollsMineResp>> getUserDoll(@Query("userId") String userId,
                                                  @Query("guardRecordId") Integer guardRecordId);

  /**
   * Sends the same body type as getAllExchangeAddressTree, to a different path.
   */
  @POST("exchange-resources/getAddressByDate")
  Call<ApiResponse<List<ExchangeResourceAddressResponse>>> getAddressByDate(@Body GetAddressByDateRequest request);

  /**
   * The refund result is a raw JsonElement.
   */
  @POST("personal/order/refund")
  Call<ApiResponse<JsonElement>> refundPersonalOrder(@Body PersonalOrderRefundRequest request);

  /**
   * messageId is a primitive long and always sent; the result is a list of OneReadBean.
   */
  @GET("personCenter/updateMessageRead")
  Call<ApiResponse<List<OneReadBean>>> updateMessageRead(@Query("messageId") long messageId);

  /**
   * Parameterless; the quantity arrives as a String.
   */
  @GET("springFestival/availableQuantity")
  Call<ApiResponse<String>> getSpringFestivalAvailableQuantity();

  /**
   * Both paging values are primitives and always sent.
   */
  @GET("starlightNews/page")
  Call<ApiResponse<List<StarLightNewsListItemDto>>> getStarLightNewsPage(@Query("pageId") int pageId,
                                                                         @Query("pageSize") int pageSize);

  /**
   * The read update goes in the body; the result is a Boolean.
   */
  @POST("personCenter/updateAtMessageRead")
  Call<ApiResponse<Boolean>> updateAtMessageRead(@Body UpdateAtMessageReadRequest request);

  /**
   * The same path as getPlayletRank, with all four values sent except a null year; this one
   * decodes into ApiResponse.
   */
  @GET("playlet/recommend/rank")
  Call<ApiResponse<List<ItemShortDramaRankBean>>> getPlayletRankList(@Query("pageId") int pageId,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("tabFlag") int tabFlag,
                                                                     @Query("year") String year);

  /**
   * playletId is a boxed Long and omitted when null; the paging values are primitives.
   */
  @GET("springFestivalRank/groupList")
  Call<ApiResponse<List<FireWorkTeamRankResponse>>> getFireworkTeamRank(@Query("playletId") Long playletId,
                                                                        @Query("pageId") int pageId,
                                                                        @Query("pageSize") int pageSize);

  /**
   * A state-changing GET keyed by a path value, which must not be null.
   */
  @GET("fansClub/delete/{celebrityId}")
  Call<ApiResponse<Object>> deleteFansClub(@Path("celebrityId") String celebrityId);

  /**
   * Returns RealNameV2Response, whereas submitRealName on the older path returns Void.
   */
  @POST("fansClub/realNameV2")
  Call<ApiResponse<RealNameV2Response>> submitRealNameV2(@Body RealNameV2Request request);

  /**
   * Both paging values are primitives.
   */
  @GET("posts/listViewPosts")
  Call<ApiResponse<List<PostItemResponse>>> listViewPosts(@Query("pageId") int pageId,
                                                          @Query("pageSize") int pageSize);

  /**
   * Resolved from the host root; commentId fills the path and, as a primitive, cannot be null.
   */
  @GET("/fansClub/{commentId}/commentAuth")
  Call<ApiResponse<CommentUserAuthResponse>> getCommentAuth(@Path("commentId") long commentId);

  /**
   * The verification data goes in the body.
   */
  @POST("app/auth/verify")
  Call<ApiResponse<AuthVerifyResponse>> verifyAuth(@Body AuthVerifyRequest request);

  /**
   * Parameterless GET with an untyped payload; readExposureMessage marks a single message instead.
   */
  @GET("exposure/resource/message/readAll")
  Call<ApiResponse<Object>> readAllExposureMessages();

  /**
   * A null activityCode is omitted from the query.
   */
  @GET("general/doll/dress/items")
  Call<ApiResponse<DiyDollsDollDressItemsResp>> getDollDressItems(@Query("activityCode") String activityCode);

  /**
   * All three values are primitives and always sent.
   */
  @GET("starlightRank/userStarlightDetail")
  Call<ApiResponse<List<GetUserStarlightListData>>> getUserStarlightDetail(@Query("pageId") int pageId,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("sourceType") int sourceType);

  /**
   * All three paging values are boxed and each is omitted when null.
   */
  @GET("personCenter/getUserSystemMessageList")
  Call<ApiResponse<List<UserSystemMessageResponse>>> getUserSystemMessageList(@Query("pageId") Integer pageId,
                                                                              @Query("pageSize") Integer pageSize,
                                                                              @Query("maxPageSize") Integer maxPageSize);

  /**
   * Both values are Strings and omitted when null.
   */
  @GET("general/doll/station/stats")
  Call<ApiResponse<DiyDollsStationStatsResp>> getDollStationStats(@Query("activityCode") String activityCode,
                                                                  @Query("actorId") String actorId);

  /**
   * pageId and pageSize are primitives; newsId and commentId are omitted when null.
   */
  @GET("starlightNews/comment/detail")
  Call<ApiResponse<List<StarLightNewsCommentDto>>> getStarLightNewsCommentDetail(@Query("newsId") String newsId,
                                                                                 @Query("pageId") int pageId,
                                                                                 @Query("pageSize") int pageSize,
                                                                                 @Query("commentId") String commentId);

  /**
   * Both paging values are primitives and always sent.
   */
  @GET("sentenceRecommendation/myRecommendationLog")
  Call<ApiResponse<MRecommendSDRecordOutBean>> getMyRecommendationLog(@Query("pageId") int pageId,
                                                                      @Query("pageSize") int pageSize);

  /**
   * The comment payload is a boxed Integer.
   */
  @POST("starlightNews/comment")
  Call<ApiResponse<Integer>> commentStarLightNews(@Body StarLightNewsCommentRequest request);

  /**
   * Posts UserDollSuitWearReq and returns UserDollSuitResp.
   */
  @POST("general/doll/suit/wear")
  Call<ApiResponse<UserDollSuitResp>> wearDollSuit(@Body UserDollSuitWearReq request);

  /**
   * The same request type as listFansClubPostsManagement, sent to fansClub/posts, which listPosts
   * also binds with a different body type.
   */
  @POST("fansClub/posts")
  Call<ApiResponse<ArrayList<ListFansClubRespItem>>> listClubPosts(@Body ClubPostsRequest request);

  /**
   * Both values are Strings, each omitted when null.
   */
  @GET("general/doll/adopt/eligibility")
  Call<ApiResponse<DiyDollsAdoptEligibilityResp>> getDollAdoptEligibility(@Query("activityCode") String activityCode,
                                                                          @Query("adoptScene") String adoptScene);

  /**
   * Both paging values are primitives.
   */
  @GET("posts/listCommentPosts")
  Call<ApiResponse<List<PostItemResponse>>> listCommentPosts(@Query("pageId") int pageId,
                                                             @Query("pageSize") int pageSize);

  /**
   * Both paging values are boxed and may be omitted.
   */
  @GET("personCenter/getInteractionMessageList")
  Call<ApiResponse<List<CommentMsgItem>>> getInteractionMessageList(@Query("pageId") Integer pageId,
                                                                    @Query("pageSize") Integer pageSize);

  /**
   * The date range goes in the body; the result is a list of StarlightSendCalendarDay.
   */
  @POST("starlightRank/sendStar/byRange")
  Call<ApiResponse<List<StarlightSendCalendarDay>>> getStarlightSendByRange(@Body StarlightSendDateRangeRequest request);

  /**
   * Same path as checkInFansClub, decoded into SignResp.
   */
  @GET("fansClub/checkin/{celebrityId}")
  Call<ApiResponse<SignResp>> signInFansClub(@Path("celebrityId") String celebrityId);

  /**
   * Both paging values are boxed and may be omitted.
   */
  @GET("exposure/resource/message/page")
  Call<ApiResponse<List<UserExposureResourceMessage>>> getExposureMessagePage(@Query("pageId") Integer pageId,
                                                                              @Query("pageSize") Integer pageSize);

  /**
   * A null activityCode is omitted from the query.
   */
  @GET("general/doll/mine")
  Call<ApiResponse<DiyDollsMineResp>> getMyDoll(@Query("activityCode") String activityCode);

  /**
   * Same six-parameter shape as getVipContributeRank, returning one ContributeActorDetail.
   */
  @GET("contribute/actorDetail")
  Call<ApiResponse<ContributeActorDetail>> getContributeActorDetail(@Query("pageId") Integer pageId, @Query("pageSize") Integer pageSize,
                                                                    @Query("maxPageSize") Integer maxPageSize, @Query("celebrityId") String celebrityId,
                                                                    @Query("monthRankId") String monthRankId, @Query("contributeMetric") String contributeMetric);

  /**
   * All four parameters except searchKey are primitives; isSearch is an int rather than a boolean.
   */
  @GET("actor/list")
  Call<ApiResult<List<GetActorListResponse>>> getActorList(@Query("isSearch") int isSearch,
                                                           @Query("searchKey") String searchKey,
                                                           @Query("pageId") int pageId,
                                                           @Query("pageSize") int pageSize);

  /**
   * The push request goes in the body; the result is a boxed Integer.
   */
  @POST("makeUpPush/makeUpPush")
  Call<ApiResponse<Integer>> makeUpPush(@Body MakeUpPushRequest request);

  /**
   * Same path as getMonthRankList, decoded into ApiResult instead of ApiResponse.
   */
  @GET("starlightRank/getMonthRankData")
  Call<ApiResult<List<GetMonthRankResponse>>> getMonthRankData();

  /**
   * Parameterless; returns one rank object in ApiResult.
   */
  @GET("playlet/recommend/recommendPlayletSubRank")
  Call<ApiResult<PlayletRecommendRankResp>> getPlayletSubRank();

  /**
   * The element type is the nested ResourceDeliveryDTO of GetVoucherDetailResponse.
   */
  @POST("resourceDelivery/deliveryList")
  Call<ApiResult<List<GetVoucherDetailResponse.ResourceDeliveryDTO>>> getDeliveryList(@Body DeliveryListRequest request);

  /**
   * Parameterless; returns one show object.
   */
  @GET("starlightBox/show")
  Call<ApiResponse<StarlightBoxShowResponse>> getStarlightBoxShow();

  /**
   * Parameterless; returns one splash-screen resource.
   */
  @GET("powerGenerationCampaign/getTodaySplashScreenResource")
  Call<ApiResponse<AppTodaySplashScreenResource>> getTodaySplashScreenResource();

  /**
   * Parameterless; returns one display object in ApiResult.
   */
  @GET("starlightHonor/appNewsRankDisplay")
  Call<ApiResult<AppNewsRankDisplayResp>> getAppNewsRankDisplay();

  /**
   * Identical request to listRecommendPosts, also decoded into ApiResponse.
   */
  @GET("posts/listRecommendPostsV3")
  Call<ApiResponse<RecommendPostListResponse>> listRecommendPostsNext(@Query("nextCursor") String nextCursor);

  /**
   * Parameterless; returns the font list in ApiResult.
   */
  @GET("scrapbook/creation/fontList")
  Call<ApiResult<List<BookFontInfoItem>>> getBookFontList();

  /**
   * All three parameters are boxed and each is omitted when null.
   */
  @GET("playlet/recommend/recommendPlayletSubRankPage")
  Call<ApiResult<List<ItemShortDramaRankBean>>> getPlayletSubRankPage(@Query("pageId") Integer pageId,
                                                                      @Query("pageSize") Integer pageSize,
                                                                      @Query("type") Integer type);

  /**
   * Returns a single StarLightNewsListItemDto, the element type of getStarLightNewsPage.
   */
  @GET("starlightNews/pinned")
  Call<ApiResponse<StarLightNewsListItemDto>> getPinnedStarLightNews(@Query("celebrityId") String celebrityId);

  /**
   * The segment after updateType is fixed text here, while updateMessageTypeRead fills that
   * position from a path parameter.
   */
  @GET("personCenter/updateType/updateMessageReadForApp")
  Call<ApiResponse<Boolean>> updateMessageReadForApp();

  /**
   * Posts the same CreatePostRequest type as createPost, to posts/update.
   */
  @POST("posts/update")
  Call<ApiResponse<String>> updatePost(@Body CreatePostRequest request);

  /**
   * The publish request goes in the body; the result is untyped Object.
   */
  @POST("scrapbook/creation/publishPage")
  Call<ApiResult<Object>> publishBookPage(@Body BookPublishPageReq request);

  /**
   * Resolved from the host root; postId is a primitive long and always sent.
   */
  @GET("/fansClub/clubSections")
  Call<ApiResponse<Object>> getClubSections(@Query("postId") long postId);

  /**
   * blockCelebrity and unblockCelebrity post the same BlockCelebrityRequest type.
   */
  @POST("blockCelebrity/block")
  Call<ApiResponse<Object>> blockCelebrity(@Body BlockCelebrityRequest request);

  /**
   * The news id is passed as a String query value named id.
   */
  @GET("starlightNews/detail")
  Call<ApiResponse<StarLightNewsDetailDto>> getStarLightNewsDetail(@Query("id") String id);

  /**
   * Same body type as blockCelebrity, sent to the unBlock path.
   */
  @POST("blockCelebrity/unBlock")
  Call<ApiResponse<Object>> unblockCelebrity(@Body BlockCelebrityRequest request);

  /**
   * messageId is a primitive long and always sent.
   */
  @GET("exposure/resource/message/read")
  Call<ApiResponse<Object>> readExposureMessage(@Query("messageId") long messageId);

  /**
   * A null celebrityId is omitted from the query.
   */
  @GET("userStarlight/account/overview")
  Call<ApiResponse<UserStarlightAccountOverviewResponse>> getStarlightAccountOverview(@Query("celebrityId") String celebrityId);

  /**
   * A null groupId is omitted from the query.
   */
  @GET("fansGroup/detail")
  Call<ApiResponse<TeamMoreInfoBean>> getFansGroupDetail(@Query("groupId") Long groupId);

  /**
   * Same request and response types as getDateByAddress, against exchange-resources/dateList2.
   */
  @POST("exchange-resources/dateList2")
  Call<ApiResponse<VoucherDateResponse>> getVoucherDateList(@Body VoucherDateRequest request);

  /**
   * A null messageId is omitted from the query.
   */
  @GET("personCenter/getUserSystemMessageDetail")
  Call<ApiResponse<UserSystemMessageDetailResponse>> getUserSystemMessageDetail(@Query("messageId") Long messageId);

  /**
   * A null keyword is omitted from the query.
   */
  @GET("region/searchCountries")
  Call<ApiResponse<List<SearchCountryResponse>>> searchCountries(@Query("keyword") String keyword);

  /**
   * Same parameters as getFireworkTeamRank, decoded into one personal-rank object.
   */
  @GET("springFestivalRank/userList")
  Call<ApiResponse<FireWorkPersonalRankResponse>> getFireworkPersonalRank(@Query("playletId") Long playletId,
                                                                          @Query("pageId") int pageId,
                                                                          @Query("pageSize") int pageSize);

  /**
   * A null targetUserId is omitted from the query.
   */
  @GET("im/getTargetUserInfo")
  Call<ApiResponse<ImTargetUserInfo>> getImTargetUserInfo(@Query("targetUserId") String targetUserId);

  /**
   * A null state is omitted from the query.
   */
  @GET("makeUpPush/myPushCard")
  Call<ApiResponse<MakeUpPushMyCard>> getMyPushCard(@Query("state") String state);

  /**
   * The deputy head change goes in the body.
   */
  @POST("fansGroup/updateDeputyHead")
  Call<ApiResponse<Object>> updateDeputyHead(@Body DeputyHeadRequest request);

  /**
   * UserDollFragmentExchangeReq comes from the response package but is used as the request body
   * here.
   */
  @POST("general/doll/fragment/exchange")
  Call<ApiResponse<UserDollSuitExchangeResp>> exchangeDollFragment(@Body UserDollFragmentExchangeReq request);

  /**
   * Parameterless; the date arrives as a String.
   */
  @GET("starlightRank/getClearStarlightDate")
  Call<ApiResponse<String>> getClearStarlightDate();

  /** Star-light value rules text (plain or HTML) shown by StarLightDialogs; no declared endpoint matched. */
  @GET("starlightRank/starlightValueRules")
  Call<ApiResponse<String>> getStarLightValueRules();

  /**
   * Posts DiyDollsUseRsq and returns the updated DiyDollsUserDoll.
   */
  @POST("general/doll/use")
  Call<ApiResponse<DiyDollsUserDoll>> useDoll(@Body DiyDollsUseRsq request);

  /**
   * Posts DiyDollsGuardSetRsq and returns a DiyDollsUserDoll.
   */
  @POST("general/doll/guard/set")
  Call<ApiResponse<DiyDollsUserDoll>> setDollGuard(@Body DiyDollsGuardSetRsq request);

  /**
   * likeStarLightNews and unlikeStarLightNews post the same StarLightNewsLikeRequest type.
   */
  @POST("starlightNews/like")
  Call<ApiResponse<Boolean>> likeStarLightNews(@Body StarLightNewsLikeRequest request);

  /**
   * The category request goes in the body; the list arrives in ApiResult.
   */
  @POST("products/getProductListByCategoryId")
  Call<ApiResult<List<EletricityItemResponse>>> getProductListByCategoryId(@Body EletricityItemRequest request);

  /**
   * Both filters are omitted when null.
   */
  @GET("starRallyActivity/myFansGroupStatus")
  Call<ApiResponse<MyFansGroupStatusResp>> getMyFansGroupStatus(@Query("groupId") Long groupId,
                                                                @Query("celebrityId") String celebrityId);

  /**
   * getTeamMemberListPage binds the same path with the same types, so the two methods send
   * identical requests.
   */
  @POST("fansGroup/memberList/v2")
  Call<ApiResponse<List<TeamMemberItemBean>>> getTeamMemberList(@Body TeamMemberListRequest request);

  /**
   * Parameterless; returns one overview object.
   */
  @GET("shop/personIdentity/ownerOverview")
  Call<ApiResponse<OwnerOverViewResponse>> getOwnerOverview();

  /**
   * The filters go in SendStarCardListRequest.
   */
  @POST("starlightRank/sendStarCard/list")
  Call<ApiResponse<List<SendStarListResp>>> getSendStarCardList(@Body SendStarCardListRequest request);

  /**
   * Built from a caller-supplied map, as getGroupListByQuery is, so null values must be left out
   * of the map.
   */
  @GET("actor/listFandom")
  Call<ApiResponse<List<ListFandomResponse>>> listFandom(@QueryMap HashMap<String, Object> query);

  /**
   * Identical request to saveBookPage.
   */
  @POST("scrapbook/creation/savePage")
  Call<ApiResult<Object>> savePageDraft(@Body BookSavePageReq request);

  /**
   * The bind request goes in the body; the result is a Boolean.
   */
  @POST("activity/referral-recall/bind")
  Call<ApiResponse<Boolean>> bindReferralRecall(@Body ReferralRecallBindReq request);

  /**
   * The order to act on is identified by a PersonalOrderCommRequest body.
   */
  @POST("personal/order/refund/cancel")
  Call<ApiResponse<Object>> cancelOrderRefund(@Body PersonalOrderCommRequest request);

  /**
   * Five filters, each omitted when null.
   */
  @GET("general/doll/station/dolls")
  Call<ApiResponse<List<DiyDollsStationDollItem>>> getDollStationDolls(@Query("activityCode") String activityCode,
                                                                       @Query("actorId") String actorId,
                                                                       @Query("sortType") String sortType,
                                                                       @Query("pageId") Integer pageId,
                                                                       @Query("pageSize") Integer pageSize);

  /**
   * Both paging values are primitives.
   */
  @GET("actor/referList")
  Call<ApiResponse<List<ReferListResponse>>> getReferActorList(@Query("pageId") int pageId,
                                                               @Query("pageSize") int pageSize);

  /**
   * The privacy type change goes in the body.
   */
  @POST("personCenter/updateUserPrivacyType")
  Call<ApiResponse<Boolean>> updateUserPrivacyType(@Body UpdateUserPrivacyTypeRequest request);

  /**
   * Identical request to getTeamMemberList.
   */
  @POST("fansGroup/memberList/v2")
  Call<ApiResponse<List<TeamMemberItemBean>>> getTeamMemberListPage(@Body TeamMemberListRequest request);

  /**
   * The body is a whole List of AuditFileBatchRequest; auditFileBatch posts the same list type to
   * login/auditFileBatch.
   */
  @POST("posts/checkMd5AndAuditFileBatch")
  Call<ApiResponse<List<OssData>>> checkMd5AndAuditFileBatch(@Body List<AuditFileBatchRequest> request);

  /**
   * Same path as getDkpRankList with an extra name filter; each of the six values is omitted when
   * null.
   */
  @GET("fansDkpRank/list")
  Call<ApiResult<List<FanGroupDkpResponse>>> getDkpRankListByName(@Query("name") String name,
                                                                  @Query("groupId") Long groupId,
                                                                  @Query("rankType") Integer rankType,
                                                                  @Query("startDate") String startDate,
                                                                  @Query("pageId") Integer pageId,
                                                                  @Query("pageSize") Integer pageSize);

  /**
   * A POST whose two ids are both query values, so Retrofit sends an empty body.
   */
  @POST("posts/comment/del")
  Call<ApiResponse<String>> deletePostComment(@Query("commentId") long commentId,
                                              @Query("postId") long postId);

  /**
   * A null inviteCodeId is omitted from the query.
   */
  @GET("user/invite/activity/bind/check/v2")
  Call<ApiResponse<UserInviteActivityDetailsV2Resp>> checkInviteActivityBind(@Query("inviteCodeId") String inviteCodeId);

  /**
   * Parameterless; returns one GetUserSignResponse.
   */
  @GET("im/getUserSig")
  Call<ApiResponse<GetUserSignResponse>> getImUserSig();

  /**
   * Another fixed activity code in the path, like getAppSignInReward.
   */
  @GET("general/activity/APP_REFERRAL_RECALL")
  Call<ApiResult<AppReferralRecallResp>> getAppReferralRecall();

  /**
   * Both paging values are primitives.
   */
  @GET("fansClub/recommendedActor")
  Call<ApiResponse<List<RecommendActorResponse>>> getClubRecommendedActors(@Query("pageId") int pageId,
                                                                           @Query("pageSize") int pageSize);

  /**
   * The status text goes in the body; the result is a Boolean.
   */
  @POST("general/doll/status-text")
  Call<ApiResponse<Boolean>> updateDollStatusText(@Body DiyDollsStatusTextRsq request);

  /**
   * All four values are boxed and each is omitted when null.
   */
  @GET("personCenter/getUserMessageListV2")
  Call<ApiResponse<List<CommentMsgItem>>> getUserMessageList(@Query("messageType") Integer messageType,
                                                             @Query("pageId") Integer pageId,
                                                             @Query("pageSize") Integer pageSize,
                                                             @Query("maxPageSize") Integer maxPageSize);

  /**
   * Both paging values are primitives.
   */
  @GET("posts/listFollowPosts")
  Call<ApiResponse<List<PostItemResponse>>> listFollowPosts(@Query("pageId") int pageId,
                                                            @Query("pageSize") int pageSize);

  /**
   * Same filters as getDollStationLongestRank except sortType.
   */
  @GET("general/doll/station/active-rank")
  Call<ApiResponse<DiyDollsStationRankResp>> getDollStationActiveRank(@Query("activityCode") String activityCode,
                                                                      @Query("actorId") String actorId,
                                                                      @Query("pageId") Integer pageId,
                                                                      @Query("pageSize") Integer pageSize);

  /**
   * Same query as getMakeUpPushInfo, decoded into MakeUpPushInfoResp.
   */
  @GET("makeUpPush/infoList")
  Call<ApiResponse<MakeUpPushInfoResp>> getMakeUpPushInfoList(@Query("startDate") String startDate,
                                                              @Query("endDate") String endDate);

  /**
   * The deletion target goes in the body; the result is a Boolean.
   */
  @POST("starlightNews/comment/delete")
  Call<ApiResponse<Boolean>> deleteStarLightNewsComment(@Body StarLightNewsCommentDeleteRequest request);

  /**
   * Posts the entry action and decodes one CardActivityEntryResponse.
   */
  @POST("general/activity/card/entry/action")
  Call<ApiResponse<CardActivityEntryResponse>> performCardEntryAction(@Body GeneralActivityCardEntryActionReq request);

  /**
   * A null activityCode is omitted from the query.
   */
  @GET("general/doll/fragment/warehouse")
  Call<ApiResponse<UserDollFragmentWarehouseResp>> getDollFragmentWarehouse(@Query("activityCode") String activityCode);

  /**
   * Same path prefix and query as getMakeUpPushInfoList, decoded into a single MakeUpPushInfo.
   */
  @GET("makeUpPush/info")
  Call<ApiResponse<MakeUpPushInfo>> getMakeUpPushInfo(@Query("startDate") String startDate,
                                                      @Query("endDate") String endDate);

  /**
   * rankType is a primitive int and always sent, unlike in getGroupDkpRankDate.
   */
  @GET("fansDkpRank/getGroupDkpRankDate")
  Call<ApiResponse<DkpRankDateResp>> getDkpRankDate(@Query("rankType") int rankType);

  /**
   * A null groupId is omitted from the query.
   */
  @GET("im/group/joinImGroup")
  Call<ApiResponse<JoinImGroupResponse>> joinImGroup(@Query("groupId") String groupId);

  /**
   * The support request goes in the body; the result is untyped Object in ApiResult.
   */
  @POST("powerAssist/support-power")
  Call<ApiResult<Object>> supportPower(@Body SupportDKPRequest request);

  /**
   * Parameterless; getStarlightWarehousePreview returns the same element type from the preview
   * path.
   */
  @GET("userStarlight/warehouse/list")
  Call<ApiResponse<List<UserStarlightWarehousePreviewResponse>>> getStarlightWarehouseList();

  // celebrityId is sent both as a path segment and as a query parameter.
  @GET("fansClub/{celebrityId}/managers")
  Call<ApiResponse<List<ClubManagerResponse>>> getClubManagers(@Path("celebrityId") String celebrityId,
                                                               @Query("pageId") int pageId,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("celebrityId") String celebrityIdQuery);

  /**
   * Posts PersonalOrderRefundRequest, the same body type as refundPersonalOrder, and returns a
   * String.
   */
  @POST("personal/order/confirm")
  Call<ApiResponse<String>> confirmPersonalOrder(@Body PersonalOrderRefundRequest request);

  /**
   * Same path as getMyRecommendation; here the paging values are boxed and omitted when null.
   */
  @GET("sentenceRecommendation/myRecommendation")
  Call<ApiResponse<MRecommendShortDraBean>> getMyRecommendationPage(@Query("pageId") Integer pageId,
                                                                    @Query("pageSize") Integer pageSize);

  /**
   * Parameterless; returns one privacy object.
   */
  @GET("personCenter/getUserPrivacyType")
  Call<ApiResponse<PersonCenterPrivacyVO>> getUserPrivacyType();

  /**
   * The dress choice goes in the body; the result is a Boolean.
   */
  @POST("general/doll/dress/wear")
  Call<ApiResponse<Boolean>> wearDollDress(@Body DiyDollsDressWearRsq request);

  /**
   * Five filters, each omitted when null.
   */
  @GET("general/doll/station/longest-rank")
  Call<ApiResponse<DiyDollsStationRankResp>> getDollStationLongestRank(@Query("activityCode") String activityCode,
                                                                       @Query("actorId") String actorId,
                                                                       @Query("sortType") String sortType,
                                                                       @Query("pageId") Integer pageId,
                                                                       @Query("pageSize") Integer pageSize);

  /**
   * Parameterless; same element type as getStarlightWarehouseList.
   */
  @GET("userStarlight/warehouse/preview")
  Call<ApiResponse<List<UserStarlightWarehousePreviewResponse>>> getStarlightWarehousePreview();

  /**
   * messageType fills the path and is rejected by Retrofit when null.
   */
  @GET("personCenter/updateType/{messageType}/read")
  Call<ApiResponse<List<OneReadBean>>> updateMessageTypeRead(@Path("messageType") Integer messageType);

  /**
   * pageId and pageSize are primitives; celebrityId and searchKey are omitted when null.
   */
  @GET("actor/fansList")
  Call<ApiResponse<List<ListFollowResponse>>> getActorFansList(@Query("celebrityId") String celebrityId,
                                                               @Query("pageId") int pageId,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("searchKey") String searchKey);

  /**
   * A null activityCode is omitted from the query.
   */
  @GET("general/doll/suit/list")
  Call<ApiResponse<List<UserDollSuitResp>>> getDollSuitList(@Query("activityCode") String activityCode);

  /**
   * The callback data goes in the body; the result is untyped Object in ApiResult.
   */
  @POST("general/activity/annual-starlight-rush/share/douyin/callback")
  Call<ApiResult<Object>> reportDouyinShareCallback(@Body AnnualStarlightRushShareDouyinCallbackReq request);

  /**
   * Same path as getDkpGroupList with a name filter added. Paging and rankType are primitives and
   * always sent, and this method decodes into ApiResponse rather than ApiResult.
   */
  @GET("fansDkpRank/groupList")
  Call<ApiResponse<List<GroupDkpItemBean>>> searchDkpGroupList(@Query("pageId") int pageId,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("rankType") int rankType,
                                                               @Query("startDate") String startDate,
                                                               @Query("name") String name);

  /**
   * pageId and pageSize are primitives; a null userId is omitted.
   */
  @GET("posts/listUserPosts")
  Call<ApiResponse<List<PostItemResponse>>> listUserPosts(@Query("userId") String userId,
                                                          @Query("pageId") int pageId,
                                                          @Query("pageSize") int pageSize);

  /**
   * Both paging values are primitives and always sent.
   */
  @GET("posts/list")
  Call<ApiResponse<List<PostItemResponse>>> listAllPosts(@Query("pageId") int pageId,
                                                         @Query("pageSize") int pageSize);

  /**
   * celebrityId fills the path and must not be null.
   */
  @GET("checkin/achievement/{celebrityId}")
  Call<ApiResponse<List<SignAchieveItem>>> getSignAchievements(@Path("celebrityId") String celebrityId);

  /**
   * Void payload; only the envelope reports the audit result.
   */
  @POST("fansClub/auditApplication")
  Call<ApiResponse<Void>> auditClubApplication(@Body AuditApplyRequest request);

  /**
   * Same body type as likeStarLightNews, sent to the unlike path.
   */
  @POST("starlightNews/unlike")
  Call<ApiResponse<Boolean>> unlikeStarLightNews(@Body StarLightNewsLikeRequest request);

  /**
   * Both paging values are primitives; the list arrives in ApiResult.
   */
  @GET("springFestival/task/details")
  Call<ApiResult<List<FireWorkDetailResponse>>> getSpringFestivalTaskDetails(@Query("pageId") int pageId,
                                                                             @Query("pageSize") int pageSize);

  /**
   * The material description goes in the body.
   */
  @POST("resourceDelivery/uploadMaterial")
  Call<ApiResponse<Object>> uploadDeliveryMaterial(@Body UploadMaterialRequest request);

  /**
   * Parameterless; returns one ReadyForReceiveResponse in ApiResult.
   */
  @GET("dkp-details/readyForReceive")
  Call<ApiResult<ReadyForReceiveResponse>> getReadyForReceive();

  /**
   * A POST with no arguments, so Retrofit sends an empty body.
   */
  @POST("app/auth/token/renewal")
  Call<ApiResponse<Object>> renewToken();

  /**
   * Parameterless; returns the task data.
   */
  @GET("starlightRank/v2/getUserStarlightTask")
  Call<ApiResponse<GetUserStarlightTaskData>> getUserStarlightTask();

  /**
   * Parameterless; returns the task list.
   */
  @GET("springFestival/task/list")
  Call<ApiResponse<List<SpringFestivalTaskResponse>>> getSpringFestivalTasks();

  /**
   * Parameterless; returns one config object.
   */
  @GET("starlightRank/starlightSupplyConfig")
  Call<ApiResponse<StarlightSupplyConfig>> getStarlightSupplyConfig();

  /**
   * Parameterless; returns a single ItemShortDramaRankBean in ApiResult.
   */
  @GET("playlet/recommend/myRecommendPlaylet")
  Call<ApiResult<ItemShortDramaRankBean>> getMyRecommendPlaylet();

  /**
   * The filters go in the body; the list arrives in ApiResult.
   */
  @POST("starlightRank/starlightRankActivity")
  Call<ApiResult<List<StarLightHonorActivityResponse>>> getStarlightRankActivities(@Body StarLightRankActivityRequest request);

  /**
   * Parameterless; returns one availability object.
   */
  @GET("starlightRank/sendStarCard/available")
  Call<ApiResponse<StarlightRankAvailableResp>> getSendStarCardAvailable();

  /**
   * The same List body type as checkMd5AndAuditFileBatch, posted under login/.
   */
  @POST("login/auditFileBatch")
  Call<ApiResponse<List<OssData>>> auditFileBatch(@Body List<AuditFileBatchRequest> request);

  /**
   * A POST with no arguments, so Retrofit sends an empty body.
   */
  @POST("dkp-details/giveDkpGiftBox")
  Call<ApiResult<Object>> giveDkpGiftBox();

  /**
   * All three values are Strings, each omitted when null.
   */
  @GET("general/activity/pay/alipay/preOrder")
  Call<ApiResponse<ActivityPayAlipayPreOrderResp>> getActivityAlipayPreOrder(@Query("activityCode") String activityCode,
                                                                             @Query("productCode") String productCode,
                                                                             @Query("actorId") String actorId);

  /**
   * The confirmation goes in the body; the result is a boxed Integer.
   */
  @POST("celebritySignCard/confirmSign")
  Call<ApiResponse<Integer>> confirmSign(@Body ConfirmSignRequest request);

  /**
   * A null celebrityId is omitted from the query.
   */
  @GET("actor/actorInfo/fansData")
  Call<ApiResponse<ActorFansDataResponse>> getActorFansData(@Query("celebrityId") String celebrityId);

  /**
   * Identical request to listRecommendPostsByCursor, also decoded into ApiResult.
   */
  @GET("posts/listRecommendPostsV3")
  Call<ApiResult<RecommendPostListResponse>> listRecommendPostsResult(@Query("nextCursor") String nextCursor);

  /**
   * A null activityCode is omitted from the query.
   */
  @GET("general/doll/guard/actors")
  Call<ApiResponse<List<DiyDollsActor>>> getDollGuardActors(@Query("activityCode") String activityCode);

  /**
   * The element type is the nested VoucherDTO of GetVoucherDetailResponse.
   */
  @POST("powerGenerationVoucher/getUserVouchers")
  Call<ApiResult<List<GetVoucherDetailResponse.VoucherDTO>>> getUserVouchers(@Body GetUserVouchersRequest request);

  /**
   * The bind request goes in the body; the result is a Boolean.
   */
  @POST("user/invite/activity/bind")
  Call<ApiResponse<Boolean>> bindInviteActivity(@Body ActivityInviteBindReq request);

  /**
   * Resolved from the host root; postId fills the path and is always present as a primitive.
   */
  @GET("/fansClub/{postId}/checkCommentMute")
  Call<ApiResponse<UseCommentMuteResponse>> checkCommentMute(@Path("postId") long postId);

  /**
   * Parameterless; returns one config object.
   */
  @GET("starlightRank/v2/getStarlightGiftBoxConfig")
  Call<ApiResponse<GetStarlightGiftBoxConfigResponse>> getStarlightGiftBoxConfig();

  /**
   * groupId fills the path, so a null value makes Retrofit throw.
   */
  @GET("fansGroup/{groupId}/groupNotice/OneClickRead")
  Call<ApiResponse<Object>> oneClickReadGroupNotice(@Path("groupId") Long groupId);

  /**
   * pageId and pageSize are primitives; searchKey, userId and celebrityId are omitted when null.
   */
  @GET("personCenter/listFollow")
  Call<ApiResponse<List<ListFollowResponse>>> listFollow(@Query("pageId") int pageId,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("searchKey") String searchKey,
                                                         @Query("userId") String userId,
                                                         @Query("celebrityId") String celebrityId);

  /**
   * Same news id and paging as getStarLightNewsCommentDetail, without commentId.
   */
  @GET("starlightNews/comment/list")
  Call<ApiResponse<List<StarLightNewsCommentDto>>> getStarLightNewsComments(@Query("newsId") String newsId,
                                                                            @Query("pageId") int pageId,
                                                                            @Query("pageSize") int pageSize);

  /**
   * A null playletId is omitted from the query.
   */
  @GET("springFestivalRank/detailsCount")
  Call<ApiResponse<DetailsCountResponse>> getFireworkDetailsCount(@Query("playletId") Long playletId);


}
