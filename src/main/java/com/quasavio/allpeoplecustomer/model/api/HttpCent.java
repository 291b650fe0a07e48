/*
 * Builds one form request per server endpoint and hands it to HandleResponseService, which reports
 * the outcome to the caller's DataCallBack tagged with the caller's task number. Callers first
 * call getInstance with the current Activity. That call stores the Activity and re-reads the saved
 * account into static fields, which later methods use for the service context, user id and city
 * id. Most URLs come from getOuterAbsoluteUrl, while login and sendSms build theirs on WWW_URL.
 * Paged lists mostly use a fixed page size of 15, and novice, getAgreement and getNewsInfo use GET
 * where the rest POST.
 */
package com.quasavio.allpeoplecustomer.model.api;

import android.app.Activity;

import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.entity.RecommendParams;
import com.quasavio.allpeoplecustomer.model.entity.UserInfo;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.allpeoplecustomer.model.utils.Tools;
import com.quasavio.allpeoplecustomer.presenter.myinterface.DataCallBack;
import com.quasavio.allpeoplecustomer.presenter.net.HandleResponseService;

import org.xutils.http.RequestParams;

public class HttpCent extends BaseApi {
    /**
     * Snapshot of the saved account, re-read on every getInstance call; a newly saved account is
     * only seen by methods that send userId or city id after getInstance runs again.
     */
    private static AccountInfo accountInfo = null;
    /**
     * Activity from the most recent getInstance call, shared by all users of the singleton;
     * requests and messages use whichever screen asked last.
     */
    private static Activity context = null;
    private static HttpCent httpCent = null;
    private static String cityId;

    /**
     * Shows the message through Tools against the last stored Activity.
     */
    public void showInfo(String msg) {
        Tools.ShowInfo(context, msg);
    }

    /**
     * Lazily creates the single instance but overwrites context and accountInfo on every call, so
     * call it from the current screen right before issuing requests; the instance holds no fields
     * of its own.
     */
    public static HttpCent getInstance(Activity activity) {
        HttpCent.context =  activity;
        accountInfo = DataSaveUtils.getInstance().getAccountInfo();
        if (httpCent == null) {
            // Created once; later calls return the same object with refreshed static state.
            httpCent = new HttpCent();
        }
        return httpCent;
    }

    public void login(String phone, String inviteCode, String code, DataCallBack dataCallBack, int task) {
        // Built on WWW_URL rather than the outer base, and no cached user id is read, so it works
        // before any account has been saved.
        String url = WWW_URL + "index/user/login";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("phone", phone);
        requestParams.addParameter("code", code);
        requestParams.addParameter("inviteCode", inviteCode);
        // One-off actions like this use the single-argument init; many list queries pass false to
        // the two-argument form instead.
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 编辑用户信息
    public void  editUserInfo(UserInfo userInfo, DataCallBack dataCallBack, int task){
        // user_id comes from the cached account, not from userInfo; every other field is copied
        // from userInfo as given.
        String url = getOuterAbsoluteUrl("user/edit");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("user_id",accountInfo.getId());
        requestParams.addParameter("head_img",userInfo.getHead_img());
        requestParams.addParameter("nick_name",userInfo.getNick_name());
        requestParams.addParameter("gender",userInfo.getGender());
        requestParams.addParameter("age",userInfo.getAge());
        requestParams.addParameter("phone",userInfo.getPhone());
        requestParams.addParameter("name",userInfo.getName());
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    public void thirdLogin(String token, String img, int type, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("user/thirdparty_login");
        RequestParams requestParams = new RequestParams(url);
        // Sends type as an int; loginByToken posts to the same path with type as a String and adds
        // phone and code.
        requestParams.addParameter("token", token);
        requestParams.addParameter("img", img);
        requestParams.addParameter("type", type);
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    //获取佣金列表
    public void getCommissionList(int pageNumber, DataCallBack dataCallBack, int task) {
        // Paged list for the cached user: userId, the caller's pageNumber and a fixed pageSize of
        // 15.
        String url = getOuterAbsoluteUrl("comm/commission_list");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId",accountInfo.getId());
        requestParams.addParameter("pageNumber",pageNumber);
        // Page size is fixed here; only pageNumber changes between calls, so loading more means
        // calling again with the next number.
        requestParams.addParameter("pageSize", 15);
        HandleResponseService.init(context,false).post(requestParams, dataCallBack, task);
    }

    // 获取积分列表
    public void getIntegralList(int pageNumber, DataCallBack dataCallBack, int task) {
        // Same shape as getCommissionList: cached userId, caller's page and a fixed size of 15.
        String url = getOuterAbsoluteUrl("integral/integral_List");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId",accountInfo.getId());
        requestParams.addParameter("pageNumber",pageNumber);
        requestParams.addParameter("pageSize", 15);
        HandleResponseService.init(context,false).post(requestParams, dataCallBack, task);
    }

    // 获取排行榜
    public void getRank(int type, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("rank/rank");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId",accountInfo.getId());
        requestParams.addParameter("type",type);
        // Always the first page of 10 entries; only type varies between calls, so there is no
        // paging for ranks.
        requestParams.addParameter("pageNumber",1);
        requestParams.addParameter("pageSize", 10);
        HandleResponseService.init(context,false).post(requestParams, dataCallBack, task);
    }

    // 获取用户客户列表
    public void getMyClient(int pageNumber, int cleckStatus, int status, DataCallBack dataCallBack, int task) {
        // Paged like the other lists, with two extra filters sent as given.
        String url = getOuterAbsoluteUrl("client/my_client");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId",accountInfo.getId());
        requestParams.addParameter("pageNumber",pageNumber);
        requestParams.addParameter("pageSize", 15);
        // The Java argument cleckStatus is sent as cleck_status and status as valid_status; both
        // go through unchanged, so the caller's numbers must match the server's codes.
        requestParams.addParameter("cleck_status", cleckStatus);
        requestParams.addParameter("valid_status", status);
        HandleResponseService.init(context,false).post(requestParams, dataCallBack, task);
    }

    // 获取客户跟进详情
    public void getClientFollowDetails(int clientId, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("client/follow_client");
        RequestParams requestParams = new RequestParams(url);
        // Only the client id is sent; no cached user id is attached.
        requestParams.addParameter("clientId", clientId);
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 推荐下单
    public void recommendClient(RecommendParams recommendParams, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("client/recommend_client");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId",accountInfo.getId());
        // City comes from the cached account, while userId is also cached; every other field is
        // read from recommendParams at call time.
        requestParams.addParameter("cityId",accountInfo.getCity_id());
        requestParams.addParameter("client_name",recommendParams.getClient_name());
        requestParams.addParameter("phone",recommendParams.getPhone());
        requestParams.addParameter("community",recommendParams.getCommunity());
        requestParams.addParameter("area",recommendParams.getArea());
        requestParams.addParameter("stage",recommendParams.getStage());
        requestParams.addParameter("style",recommendParams.getStyle());
        requestParams.addParameter("grade",recommendParams.getGrade());
        requestParams.addParameter("remark",recommendParams.getRemark());
        requestParams.addParameter("shopId",recommendParams.getShopId());
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 绑定支付宝
    public void bindAliPayAccount(String alipayId, String name, String phone, String code, DataCallBack dataCallBack, int task) {
        // The first argument is sent under the key account, together with name, phone and code and
        // the cached userId.
        String url = getOuterAbsoluteUrl("user/bind_account");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId",accountInfo.getId());
        requestParams.addParameter("account",alipayId);
        requestParams.addParameter("name",name);
        requestParams.addParameter("phone",phone);
        requestParams.addParameter("code",code);
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 编辑支付宝
    public void editAliPayAccount(String alipayId, String name, String phone, String code, DataCallBack dataCallBack, int task) {
        // Identical parameters to bindAliPayAccount, posted to the edit path instead.
        String url = getOuterAbsoluteUrl("user/edit_account");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId",accountInfo.getId());
        requestParams.addParameter("account",alipayId);
        requestParams.addParameter("name",name);
        requestParams.addParameter("phone",phone);
        requestParams.addParameter("code",code);
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 绑定银行卡
    public void bindBankAccount(String name, String bankName, String bankAccount, DataCallBack dataCallBack, int task) {
        // Sends camelCase keys bankName and bankAccount alongside the cached userId.
        String url = getOuterAbsoluteUrl("user/bind_bank");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId",accountInfo.getId());
        requestParams.addParameter("bankName",bankName);
        requestParams.addParameter("name",name);
        requestParams.addParameter("bankAccount",bankAccount);
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 编辑银行卡
    public void editBankAccount(String name, String bankName, String bankAccount, DataCallBack dataCallBack, int task) {
        // Unlike bindBankAccount, the keys here are snake_case bank_name and bank_account; each
        // key set has to stay as its own endpoint reads it.
        String url = getOuterAbsoluteUrl("user/edit_bank");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId",accountInfo.getId());
        requestParams.addParameter("name",name);
        requestParams.addParameter("bank_name",bankName);
        requestParams.addParameter("bank_account",bankAccount);
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 获取绑定的银行卡信息
    public void getBindBankInfo(DataCallBack dataCallBack, int task) {
        // Queries by the cached user id only; the result arrives through the callback.
        String url = getOuterAbsoluteUrl("user/get_bank");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId", accountInfo.getId());
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 获取绑定的支付宝信息
    public void getBindAlipayInfo(DataCallBack dataCallBack, int task) {
        // Same single-parameter query as getBindBankInfo, on the account path.
        String url = getOuterAbsoluteUrl("user/get_account");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId", accountInfo.getId());
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 获取申诉原因列表
    public void getAppealReason(int shopId, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("appea/appeal_case");
        RequestParams requestParams = new RequestParams(url);
        // Only the shop id is sent, so the list depends on which shop the caller passes.
        requestParams.addParameter("shopId", shopId);
        HandleResponseService.init(context,false).post(requestParams, dataCallBack, task);
    }

    // 申诉订单
    public void addAppeal(String reason, String content, String imgs, int clientId, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("appea/add_appeal");
        RequestParams requestParams = new RequestParams(url);
        // user_id and client_id are snake_case here, and imgs is passed as a single String value.
        requestParams.addParameter("user_id", accountInfo.getId());
        requestParams.addParameter("appeal", reason);
        requestParams.addParameter("content", content);
        requestParams.addParameter("imgs", imgs);
        requestParams.addParameter("client_id", clientId);
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 获取Banner
    public void getBanner(DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("banner/client_banner");
        RequestParams requestParams = new RequestParams(url);
        // type is fixed at 1 and the city comes from the cached account, so a city change is only
        // reflected after getInstance re-reads it.
        requestParams.addParameter("type", 1);
        requestParams.addParameter("city_id", accountInfo.getCity_id());
        HandleResponseService.init(context,false).post(requestParams, dataCallBack, task);
    }

    // 获取消息列表
    public void getMessageList(int pageNumber, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("messages/message_list");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId", accountInfo.getId());
        requestParams.addParameter("pageNumber", pageNumber);
        requestParams.addParameter("pageSize", 15);
        // type is fixed at 0; getUnReadMessageStatus sends the same fixed value.
        requestParams.addParameter("type", 0);
        HandleResponseService.init(context,false).post(requestParams, dataCallBack, task);
    }

    // 获取消息是否已读
    public void getUnReadMessageStatus(DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("messages/check_status");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId", accountInfo.getId());
        // Same fixed type 0 as getMessageList, with only the cached user id besides.
        requestParams.addParameter("type", 0);
        HandleResponseService.init(context,false).post(requestParams, dataCallBack, task);
    }

    /**
     * Lists goods page by page without any user id; page size is 15.
     */
    public void getGoodsList(int pageNumber, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("goods/goods_list");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("pageNumber", pageNumber);
        requestParams.addParameter("pageSize", 15);
        HandleResponseService.init(context, false).post(requestParams, dataCallBack, task);
    }

    // 获取商品详情
    public void getGoodsDetails(int goodsId, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("goods/goods_details");
        RequestParams requestParams = new RequestParams(url);
        // Only the goods id is sent, through the single-argument init.
        requestParams.addParameter("goodsId", goodsId);
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 兑换商品
    public void exchangeGoods(int goodsId,String consignee_name, String contact_number, String area, String street, String address, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("goods/exchange");
        RequestParams requestParams = new RequestParams(url);
        // The snake_case Java arguments are sent under camelCase keys consigneeName and
        // contactNumber; area, street and address are passed as given.
        requestParams.addParameter("userId", accountInfo.getId());
        requestParams.addParameter("goodsId", goodsId);
        requestParams.addParameter("consigneeName", consignee_name);
        requestParams.addParameter("contactNumber", contact_number);
        requestParams.addParameter("area", area);
        requestParams.addParameter("street", street);
        requestParams.addParameter("address", address);
        HandleResponseService.init(context).post(requestParams, dataCallBack, task);
    }

    // 获取商品兑换列表
    public void getExchangeList(int pageNumber, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("goods/exchange_list");
        RequestParams requestParams = new RequestParams(url);
        // Paged exchange history for the cached user, size 15.
        requestParams.addParameter("userId", accountInfo.getId());
        requestParams.addParameter("pageNumber", pageNumber);
        requestParams.addParameter("pageSize", 15);
        HandleResponseService.init(context, false).post(requestParams, dataCallBack, task);
    }

    // 获取公告列表
    public void getNoticeList(int pageNumber, DataCallBack dataCallBack, int task) {
        // Same endpoint as queryNotice, but with the page size fixed at 15 instead of chosen by
        // the caller.
        String url = getOuterAbsoluteUrl("notice/query_notice");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("pageNumber", pageNumber);
        requestParams.addParameter("pageSize", 15);
        HandleResponseService.init(context, false).post(requestParams, dataCallBack, task);
    }

    // 获取优惠券列表
    public void getCouponList(int pageNumber, DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("coupon/coupon_list");
        RequestParams requestParams = new RequestParams(url);
        // Paged coupons for the cached user, size 15.
        requestParams.addParameter("userId",accountInfo.getId());
        requestParams.addParameter("pageNumber", pageNumber);
        requestParams.addParameter("pageSize", 15);
        HandleResponseService.init(context, false).post(requestParams, dataCallBack, task);
    }

    // 获取用户信息
    public void upDateUserInfo(DataCallBack dataCallBack, int task) {
        // Posts only the cached user id; the user data comes back through the callback, and
        // nothing is stored here.
        String url = getOuterAbsoluteUrl("user/user");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId", accountInfo.getId());
        HandleResponseService.init(context, false).post(requestParams, dataCallBack, task);
    }

    //意见反馈
    public void opinionFeedBack(String content,DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("feedback/feedback");
        RequestParams requestParams = new RequestParams(url);
        // Sends the feedback text with the cached user id.
        requestParams.addParameter("userId", accountInfo.getId());
        requestParams.addParameter("content",content);
        HandleResponseService.init(context).post(requestParams,dataCallBack,task);
    }

    /**
     * Sends no parameters at all.
     */
    public void getCustomerCenter(DataCallBack dataCallBack, int task) {
        String url = getOuterAbsoluteUrl("customer/list");
        RequestParams requestParams = new RequestParams(url);
        HandleResponseService.init(context).post(requestParams,dataCallBack,task);
    }

    // 获取邀请记录列表
    public void  getInvitationRecordList(int pageNumber, DataCallBack dataCallBack, int task){
        String url = getOuterAbsoluteUrl("comm/invitation_record");
        RequestParams requestParams = new RequestParams(url);
        // Paged invitation records for the cached user, size 15.
        requestParams.addParameter("userId",accountInfo.getId());
        requestParams.addParameter("pageNumber",pageNumber);
        requestParams.addParameter("pageSize", 15);
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    //  获取邀请好友信息
    public  void getInvitationInfo(DataCallBack dataCallBack, int task){
        String url = getOuterAbsoluteUrl("comm/invite");
        RequestParams requestParams = new RequestParams(url);
        // Only the cached user id is sent.
        requestParams.addParameter("userId", accountInfo.getId());
        HandleResponseService.init(context).post(requestParams,dataCallBack,task);
    }

    // 获取资讯列表
    public void getNewsList(int page, DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("news/list");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("pageNumber", page);
        requestParams.addParameter("pageSize",15);
        requestParams.addParameter("type",0);
        // News and dynamic lists share one shape: page, size 15, fixed type 0 and the cached
        // account's city.
        requestParams.addParameter("city_id",accountInfo.getCity_id());
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    // 获取动态列表
    public void getDynamicList(int page, DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("dynamic/list");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("pageNumber", page);
        requestParams.addParameter("pageSize",15);
        requestParams.addParameter("type",0);
        // Same fixed type 0 and cached city as getNewsList.
        requestParams.addParameter("city_id",accountInfo.getCity_id());
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    //城市绑定
    public void getCityList(DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("city/city_user_list");
        RequestParams requestParams = new RequestParams(url);
        // No parameters; the user's city list is not filtered by any id sent from here.
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    //设置默认城市
    public void bindingCity(String uid,String cityId,String cityName,DataCallBack dataCallBack,int task){
        // User id and city come from the arguments rather than accountInfo; the cached account is
        // not changed here, so a later getInstance call re-reads whatever was saved.
        String url = getOuterAbsoluteUrl("user/editUserCity");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("userId",uid);
        requestParams.addParameter("cityId",cityId);
        requestParams.addParameter("cityName",cityName);
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    //获取所有城市
    public void getAllCityList(DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("city/cityList");
        RequestParams requestParams = new RequestParams(url);
        // No parameters, like getCityList, but on the full city list path.
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }


    //获取首页商铺列表
    public void getShopList(int page, DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("shop/shop_list");
        RequestParams requestParams = new RequestParams(url);
        // City comes from the cached account; paged with size 15.
        requestParams.addParameter("cityId",accountInfo.getCity_id());
        requestParams.addParameter("pageNumber", page);
        requestParams.addParameter("pageSize",15);
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    // 获取商铺客户数据
    public void  getShopClient(int shopId, int pageNumber,DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("client/shop_client");
        RequestParams requestParams = new RequestParams(url);
        // Paged by shop id with size 15; no user id is sent.
        requestParams.addParameter("shopId",shopId);
        requestParams.addParameter("pageNumber", pageNumber);
        requestParams.addParameter("pageSize",15);
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    // 获取资讯动态
    public void getNewsAndTrend(DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("news/news");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("pageNumber",1);
        // Page 1 with Integer.MAX_VALUE as the page size asks for the whole list in one response.
        requestParams.addParameter("pageSize",Integer.MAX_VALUE);
        requestParams.addParameter("city_id",accountInfo.getCity_id());
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    //获取活动列表
    public void getActivityList(DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("action/action_list");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("pageNumber",1);
        // Only the first page of 6 is requested; there is no page argument.
        requestParams.addParameter("pageSize",6);
        requestParams.addParameter("city_id",accountInfo.getCity_id());
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

   //搜索商铺
    public void searchShop(String cityId,String keyWord,int pageNumber,DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("shop/search");
        RequestParams requestParams = new RequestParams(url);
        // The city sent is the cached account's city id, and the page size is 6 rather than 15.
        requestParams.addParameter("cityId",accountInfo.getCity_id());
        requestParams.addParameter("keywords",keyWord);
        requestParams.addParameter("pageNumber",pageNumber);
        requestParams.addParameter("pageSize",6);
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    //积分说明
    public void getPointExplainList(DataCallBack dataCallBack,int task){
        // No parameters.
        String url = getOuterAbsoluteUrl("integral/description_list");
        RequestParams requestParams = new RequestParams(url);
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    //短信验证码
    public void sendSms(String phone,DataCallBack dataCallBack,int task){
        // Built on WWW_URL like login; when allpeople.server is set, that resolves to the same
        // base as getOuterAbsoluteUrl.
        String url = WWW_URL + "fkadmin/common/getnewcode";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("phone",phone);
        HandleResponseService.init(context).post(requestParams,dataCallBack,task);
    }

    //绑定手机号发送短信验证码
    public void sendBindSms(String phone,DataCallBack dataCallBack,int task){
        // Built on the outer base, unlike sendSms, and also sends only the phone.
        String url = getOuterAbsoluteUrl("user/check_sms");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("phone",phone);
        HandleResponseService.init(context).post(requestParams,dataCallBack,task);

    }

    //提现
    public void getWithdraw(String account,int accountType,String money,DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("withdraw/withdraw");
        RequestParams requestParams = new RequestParams(url);
        // money is passed as the caller's String unchanged, so its format is decided by the
        // caller; type carries the accountType number.
        requestParams.addParameter("userId",accountInfo.getId());
        requestParams.addParameter("account",account);
        requestParams.addParameter("type",accountType);
        requestParams.addParameter("money",money);
        HandleResponseService.init(context).post(requestParams,dataCallBack,task);
    }

    //查询商铺信息
    public void getShopDetails(int shopId, DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("shop/detail");
        RequestParams requestParams = new RequestParams(url);
        // Only the shop id is sent, through the single-argument init.
        requestParams.addParameter("shopId",shopId);
        HandleResponseService.init(context).post(requestParams,dataCallBack,task);
    }

    //获取商铺分类
    public void getShopType(DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("shop/shop_type");
        RequestParams requestParams = new RequestParams(url);
        // No parameters.
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    //按排序获取商铺列表，cityId为0时不按城市筛选
    public void getShopListBySort(int sort, int typeCode, int page, int cityId, DataCallBack dataCallBack,int task){
        // Shops sorted by the sort code, filtered by typeId and optionally by city, size 15.
        String url = getOuterAbsoluteUrl("shop/new_list");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("sort",sort);
        // The city filter is added only for a non-zero id; for example, cityId 0 sends sort,
        // typeId, pageNumber and pageSize, while cityId 12 also sends cityId=12.
        if(cityId!=0){
            requestParams.addParameter("cityId",cityId);
        }
        requestParams.addParameter("typeId",typeCode);
        requestParams.addParameter("pageNumber", page);
        requestParams.addParameter("pageSize",15);
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    //通过token登录
    public void loginByToken(String token,String img,String type,String phone,String code,DataCallBack dataCallBack,int task){
        // Same path as thirdLogin, but type travels as a String and phone and code are added.
        String url = getOuterAbsoluteUrl("user/thirdparty_login");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("token",token);
        requestParams.addParameter("img",img);
        requestParams.addParameter("type",type);
        requestParams.addParameter("phone",phone);
        requestParams.addParameter("code",code);
        HandleResponseService.init(context).post(requestParams,dataCallBack,task);
    }

    //检查是否登录
    public void checkLogin(String token,DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("user/check_login");
        RequestParams requestParams = new RequestParams(url);
        // Only the token is sent and no cached account is read, though getInstance must still have
        // been called to set the context.
        requestParams.addParameter("token",token);
        HandleResponseService.init(context).post(requestParams,dataCallBack,task);
    }

    //获取二维码
    public void getQrCode(DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("user/shareQrCode");
        RequestParams requestParams = new RequestParams(url);
        // Shares the cached user id, like the other per-user calls.
        requestParams.addParameter("userId",accountInfo.getId());
        HandleResponseService.init(context).post(requestParams,dataCallBack,task);
    }

    //获取积分商城轮播图
    public void getIntegralBanners(DataCallBack dataCallBack,int task){
        String  url = getOuterAbsoluteUrl("banner/Integral_banner");
        RequestParams requestParams = new RequestParams(url);
        // No parameters; posted through the single-argument init.
        HandleResponseService.init(context).post(requestParams,dataCallBack,task);
    }

    //获取公告
    public void queryNotice(int pageNumber,int pageSize,DataCallBack dataCallBack,int task){
        String  url = getOuterAbsoluteUrl("notice/query_notice");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("pageNumber",pageNumber);
        // The caller chooses the page size here, unlike getNoticeList.
        requestParams.addParameter("pageSize",pageSize);
        HandleResponseService.init(context,false).post(requestParams,dataCallBack,task);
    }

    //查询新手指引
    public void novice(DataCallBack dataCallBack,int task){
        String  url = getOuterAbsoluteUrl("novice/getNovice");
        RequestParams requestParams = new RequestParams(url);
        // Uses get instead of post, as do getAgreement and getNewsInfo, each through init(context,
        // true).
        HandleResponseService.init(context,true).get(requestParams,dataCallBack,task);
    }

    /**
     * Fetches with GET and no parameters, like novice.
     */
    public void getAgreement(DataCallBack dataCallBack,int task){
        String url = getOuterAbsoluteUrl("user_agreement");
        RequestParams requestParams = new RequestParams(url);
        HandleResponseService.init(context,true).get(requestParams,dataCallBack,task);
    }
    //资讯详情
    public void getNewsInfo(String id,DataCallBack dataCallBack,int task){
        String  url = getOuterAbsoluteUrl("news/news_info");
        RequestParams requestParams = new RequestParams(url);
        // The id is passed as a String here, while the other detail calls take int ids.
        requestParams.addParameter("id",id);
        HandleResponseService.init(context,true).get(requestParams,dataCallBack,task);
    }

}
