/*
 * Holds the server endpoint URLs as string constants. Production endpoints are RealBaseURL plus a
 * path. The APK download is built from RealIPAddressURL, the same host without the "/SeaProject"
 * context. A smaller test set is built on TestBaseURL with mostly the same paths. Every field is a
 * static final String made from constants, so Java inlines the values into calling classes, and
 * changing one requires recompiling those callers.
 */
package sourcetest.spring.hscy.com.hscy.utils;

public class HSCYURL {
    //正式地址
    public static final String RealBaseURL = "http://203.0.113.10:9999/SeaProject";
    /**
     * The host root without the "/SeaProject" context path, used for files served directly from
     * the server.
     */
    public static final String RealIPAddressURL = "http://203.0.113.10:9999";
    /**
     * Resolves to the same value as RealCheckUpdataURL, RealBaseURL plus "/appUpdate".
     */
    public static final String RealAppUpdateURL = RealBaseURL + "/appUpdate";
    //tomcat服务器地址
    public static final String RealDownloadApkURL = RealIPAddressURL+"/file/HSCYv1.8.apk";

    public static final String RealCheckUpdataURL = RealBaseURL + "/appUpdate";

    /**
     * For example, this resolves to RealBaseURL followed by "/register".
     */
    public static final String RealRegisterURL = RealBaseURL + "/register";

    public static final String RealLoginURL = RealBaseURL + "/login";

    public static final String RealNearbyBoatURL = RealBaseURL + "/nearbyBoatPosition";

    public static final String RealAllBoatURL = RealBaseURL + "/allBoatPosition";

    public static final String RealDetailBoatURL = RealBaseURL + "/boatInfo";

    public static final String RealGetResoucesVagueNameURL = RealBaseURL + "/resourceQuery";

    public static final String RealGetAllRelativeBoatURL = RealBaseURL + "/getRelationShips";

    public static final String RealAddNewCbsbhURL = RealBaseURL + "/addRelationShip";

    public static final String RealDeleteRelativeCbsbhURL = RealBaseURL + "/delRelationShip";

    /**
     * Message publishing and picture upload are separate endpoints under the same base.
     */
    public static final String RealPublishMesURL = RealBaseURL + "/releaseMessageToDataBase";

    public static final String RealUploadPicURL = RealBaseURL + "/upLoadPic";

    /**
     * Paired with RealGetPublishedMesByTypeURL and RealGetMyPublishedMesURL, which read messages
     * by other filters.
     */
    public static final String RealGetPublishedMesURL = RealBaseURL + "/getAbreastTimeReleaseMessage";

    public static final String RealGetMesTypeURL = RealBaseURL + "/getWordTableData";

    public static final String RealChangePwdURL = RealBaseURL + "/changeUserPwd";

    public static final String RealForgetPwdURL = RealBaseURL + "/forgetPwd";

    public static final String RealGetHelpDocNorsURL = RealBaseURL + "/getFAQs";

    public static final String RealGetHelpDocAllURL = RealBaseURL + "/getQuestions";

    public static final String RealChangeRelatedCbsbhURL = RealBaseURL + "/changeRelationShip";

    public static final String RealAddFriendURL = RealBaseURL + "/getFriendsNameAndNum";

    /**
     * RealPunishStrictURL and RealPunishSimpleURL differ only in their path, "/xzcfMsg" and
     * "/jycfMsg".
     */
    public static final String RealPunishStrictURL = RealBaseURL + "/xzcfMsg";

    public static final String RealPunishSimpleURL = RealBaseURL + "/jycfMsg";

    /**
     * Sets push state by record id; RealsetPushStateByContentURL sets it by content.
     */
    public static final String RealSetPushStateByRecordidURL = RealBaseURL + "/setPushStateByRecordid";


    public static final String RealGetLawsURL = RealBaseURL + "/getLaws";

    /**
     * Its path, "/jyzsMsg", does not follow the field's name, so look up endpoints by path rather
     * than by constant name.
     */
    public static final String RealBoatCheckURL = RealBaseURL + "/jyzsMsg";

    public static final String RealSetLoginStateURL = RealBaseURL + "/setLoginState";

    public static final String RealGetMyPublishedMesURL = RealBaseURL + "/getCYReleaseMessage";

    public static final String RealDeleteMyPublishedMesURL = RealBaseURL + "/deleteReleaseMessage";

    /**
     * Requests a verification code, the flow whose resend button the countdown utility manages.
     */
    public static final String RealSendVerifyCodeURL = RealBaseURL + "/sendVerifyCode";

    public static final String RealSendAddFriendsRequsetURL = RealBaseURL + "/sendAddFriendsRequest";

    /**
     * The path is "/switchRLT", kept as it stands.
     */
    public static final String RealSwitchRLTURL = RealBaseURL + "/switchRLT";

    public static final String RealGetFriendsListURL = RealBaseURL + "/getFriendsMsg";

    public static final String RealGetPublishedMesByTypeURL = RealBaseURL + "/getReleaseMessagesByTypeAndTimeSlot";

    public static final String RealGetFriendShareURL = RealBaseURL + "/getShareShips";

    public static final String RealUpDataShareStateURL = RealBaseURL + "/shareRequestResponse";

    public static final String RealUpDataFriendStateURL = RealBaseURL + "/addPersonReplayRequest";

    public static final String RealLocationMarkerURL = RealBaseURL + "/getLocationMarker";

    public static final String RealDetailLocationMarkerURL = RealBaseURL + "/getLocationMarkerInfo";

    public static final String RealshareShipURL = RealBaseURL + "/shareShipMessageToFriends";

    public static final String RealGetAllCameraInfoURL = RealBaseURL + "/cameraRes";

    public static final String RealGetDetailCameraInfoURL = RealBaseURL + "/getCameraInfo";

    public static final String RealGetAllWharfInfoURL = RealBaseURL + "/wharfRes";

    public static final String RealGetDetailWharfInfoURL = RealBaseURL + "/getWharfInfo";

    public static final String RealGetBridgeURL = RealBaseURL + "/bridgeRes";

    public static final String RealGetDetailBridgeInfoURL = RealBaseURL + "/getBridgeInfo";

    /**
     * Path is "/deleteFriendsMsg", the delete counterpart of RealGetFriendsListURL's
     * "/getFriendsMsg".
     */
    public static final String RealDeleteFriendsURL = RealBaseURL + "/deleteFriendsMsg";

    public static final String RealGetLimitRangeURL = RealBaseURL + "/getLimitRange";

    public static final String RealGetBoatLocationURL = RealBaseURL + "/getShipLonAndLat";

    public static final String RealsetPushStateByContentURL = RealBaseURL + "/setPushStatebyContent";

    public static final String RealGetPushMsgURL = RealBaseURL + "/getPushMsg";

    public static final String RealSwitchReceivePushMsgURL = RealBaseURL + "/switchReceivePushMsg";

    /**
     * RealSailorURL and RealMyBoatInfoURL are the last production endpoints; their paths are
     * "/crewInfo" and "/queryBoatInfo".
     */
    public static final String RealSailorURL = RealBaseURL + "/crewInfo";

    public static final String RealMyBoatInfoURL = RealBaseURL + "/queryBoatInfo";

    //测试tomcat地址
    public static final String TestBaseURL = "http://192.168.50.195:8080";

    /**
     * TestBaseURL has no context path, so test endpoints sit at the server root; for example
     * TestLoginURL is TestBaseURL plus "/login" with no "/SeaProject" segment.
     */
    public static final String TestSwitchReceivePushMsgURL = TestBaseURL+"/switchReceivePushMsg";

    public static final String TestUploadPicURL = TestBaseURL + "/upLoadPic";

    public static final String TestRegisterURL = TestBaseURL + "/register";

    public static final String TestLoginURL = TestBaseURL + "/login";

    public static final String TestNearbyBoatURL = TestBaseURL + "/nearbyBoatPosition";

    public static final String TestAllBoatURL = TestBaseURL + "/allBoatPosition";

    public static final String TestDetailBoatURL = TestBaseURL + "/boatInfo";

    public static final String TestGetResoucesVagueNameURL = TestBaseURL + "/resourceQuery";

    public static final String TestGetAllRelativeBoatURL = TestBaseURL + "/getRelationShips";

    public static final String TestAddNewCbsbhURL = TestBaseURL + "/addRelationShip";

    public static final String TestPublishMesURL = TestBaseURL + "/releaseMessageToDataBase";

    public static final String TestGetPublishedMesURL = TestBaseURL + "/getAbreastTimeReleaseMessage";

    public static final String TestGetHelpDocNorsURL = TestBaseURL + "/getFAQs";

    public static final String TestGetHelpDocAllURL = TestBaseURL + "/getQuestions";

    public static final String TestChangeRelatedCbsbhURL = TestBaseURL + "/changeRelationShip";

    /**
     * Uses the same "/jycfMsg" path as RealPunishSimpleURL despite the different name.
     */
    public static final String TestPublishSimpleURL = TestBaseURL + "/jycfMsg";

    /**
     * Built on TestBaseURL even though its name has no Test prefix; its production counterpart is
     * RealDeleteRelativeCbsbhURL.
     */
    public static final String DeleteRelativeCbsbhURL = TestBaseURL + "/delRelationShip";

    public static final String TestGetMyPublishedMesURL = TestBaseURL + "/getCYReleaseMessage";

    /**
     * The test set covers only part of the production endpoints.
     */
    public static final String TestDeleteMyPublishedMesURL = TestBaseURL + "/deleteReleaseMessage";
}
