/*
 * Groups the home-screen calls: app configuration, site and channel data, splash and version data,
 * integral queries, subscription, an app-open report, and file downloads. Most methods build an
 * HttpRequest for one endpoint and return its parsed reply. The channel and site lookups can
 * instead read a static JSON path and then set the success flag themselves, from whether an id
 * came back. Version and splash data are read as raw strings that ResponseParser turns into result
 * objects. downloadFiles calls downloadFile once per URL, and both report progress through the
 * caller's listener.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.client.ApiService;
import com.solmelio.gansu.common.net.client.HttpRequest;
import com.solmelio.gansu.common.net.client.type.RequestParam;
import com.solmelio.gansu.common.net.dao.BaseDao;
import com.solmelio.gansu.common.net.download.DownloadHelper;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.config.ConfigHelper;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.parser.ResponseParser;

import java.io.File;
import java.util.List;

import static com.solmelio.gansu.common.net.client.type.RequestMethod.DOWNLOAD;
import static com.solmelio.gansu.common.net.client.type.RequestMethod.GET;
import static com.solmelio.gansu.common.net.client.type.RequestMethod.POST;

/**
 * @description: 首页数据请求
 */
public class MainDao extends BaseDao {

    /**
     * 构造方法
     * @param context 上下文
     */
    public MainDao(Context context, ApiService apiService) {
        super(context, apiService);
    }

    /**
     * 获取升级信息
     */
    public VersionUpdateResult getVersionUpdate(VersionUpdateParams param) {
        // The full URL comes from the params, and the body is read as a plain string for
        // ResponseParser instead of being mapped to a class by request().
        HttpRequest client = new HttpRequest(param.getJsonUrl(), mContext);
        String result = client.requestString("", GET);
        //解析查询到的数据
        return ResponseParser.parseVersionUpdate(result);
    }

    /**
     * 获取频道列表
     */
    public ChannelListResult getChannelList(ChannelListParams param){
        ChannelListResult channelListResult;
        HttpRequest client ;
        // An empty or null json path selects the live endpoint by POST; otherwise the channel list
        // is read by GET from that path with no parameters.
        if (TextUtils.isEmpty(param.getJsonPath())) {
            client = new HttpRequest("configapi/api/config/channel/getChannelList", mContext);
            channelListResult =  client.request(ChannelListResult.class, POST, param.getMap());


        }else {
            client = new HttpRequest(param.getJsonPath(), mContext);
            channelListResult =  client.request(ChannelListResult.class, GET, null);

            // The static branch judges success itself: a null or empty id marks the result failed,
            // while an id such as "12" marks it successful.
            if (TextUtils.isEmpty(channelListResult.getId())) {
                channelListResult.set_success(false);
            }else {
                channelListResult.set_success(true);
            }
        }
        return channelListResult;
    }

    public AppConfigBean getAppConfig(){
        HttpRequest client = new HttpRequest("configapi/api/config/appTpl/getClienttplData", mContext);
        // The map comes from a new CommonParams, so no caller input is sent with this request.
        return  client.request(AppConfigBean.class, POST, new CommonParams().getMap());
    }

    /**
     * 获取启动页广告
     */
    public SplashADResult getSplashAD(RequestSplashADParam param) {
        // Like getVersionUpdate, reads the full URL from the params and leaves parsing to
        // ResponseParser.
        HttpRequest client = new HttpRequest(param.getJsonUrl(), mContext);
        String result = client.requestString("", GET);

        return ResponseParser.parseSplashAD(result);
    }

    //下载
    public boolean downloadFile(String filePath, String fileUrl, DownloadHelper.Listeners.ProgressListener callback) {
        // A null path or URL returns false at once, before any file check, request or callback.
        if (filePath == null || fileUrl == null) {
            return false;
        }

        try {
            File file = new File(filePath);
            // An existing file counts as already downloaded: the listener gets a single completed
            // 100-of-100 call and no request is made, so a file already at that path is never
            // fetched again.
            if (file.exists()) {
                //文件存在，直接返回完成
                if(callback!=null){
                    callback.onProgress(100, 100,true);
                }
                return true;
            }
            String url = fileUrl;
            // One trailing slash is removed, e.g. "x/p/a.png/" becomes "x/p/a.png".
            if (url != null && url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            HttpRequest downloadClient = new HttpRequest(url, mContext);

            // The target file and the listener travel as named params of the DOWNLOAD request
            // rather than being handled here.
            RequestParam file_param = downloadClient.createParam("file", file);
            RequestParam callback_param = downloadClient.createParam("callback", callback);
            // requestStatus reports 0 for success; any other status makes the method return false.
            int result = downloadClient.requestStatus("", DOWNLOAD, file_param,callback_param);
            if(result==0){
                return true;
            }else {
                return false;
            }
        } catch (Exception e) {
            // Any exception from the file or the request is logged, and the method falls through
            // to return false.
            LogUtils.log( "MainDao " + e.getMessage());
        }
        return false;
    }

    //下载
    public boolean downloadFiles( String dir, List<String> urls, DownloadHelper.Listeners.ProgressListener callback) {
        boolean result = false;
        // A null or empty list returns false, because result keeps its initial value.
        if (urls != null && !urls.isEmpty()) {
            for (String url : urls) {
                // The file name is the URL from its last slash onward, slash included, appended to
                // dir; for example, dir "/data/img" and URL "x/p/a.png" give "/data/img/a.png".
                String path = dir + url.substring(url.lastIndexOf("/"));
                result = downloadFile(path, url, callback);
                // Stops at the first failed file and leaves later URLs untouched; the same
                // listener receives progress for each file in turn.
                if (!result) {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * 根据频道id获取该频道下回显数据
     */
    public ChannelInfoResponse getChannelInfo(ChannelInfoParams param){
        HttpRequest client = new HttpRequest("configapi/api/config/channel/getChannelById", mContext);
        return client.request(ChannelInfoResponse.class,POST,param.getMap());
    }

    /**
     * 获取二级栏目列表
     */
    public ChannelListResult getChildChannelList(ChannelListParams param) {
        ChannelListResult channelListResult;
        HttpRequest client;
        // Same live-or-static choice as getChannelList, with the same static-branch rule for
        // success.
        if (TextUtils.isEmpty(param.getJsonPath())) {
            client = new HttpRequest("configapi/api/config/channel/getChildChannelListByCode", mContext);
            channelListResult =  client.request(ChannelListResult.class, POST, param.getMap());
            // The live reply carries its entries in children; they are moved into list and
            // children is cleared, so callers find them in list as with getChannelList.
            if (channelListResult.getChildren() != null){
                channelListResult.setList(channelListResult.getChildren());
                channelListResult.setChildren(null);
            }

        }else {
            client = new HttpRequest(param.getJsonPath(), mContext);
            channelListResult =  client.request(ChannelListResult.class, GET, null);

            if (TextUtils.isEmpty(channelListResult.getId())) {
                channelListResult.set_success(false);
            }else {
                channelListResult.set_success(true);
            }
        }
        return channelListResult;
    }

    public RequestSiteInfoResult getSiteInfo(boolean useLocal) {
        // With useLocal, ConfigHelper.refresh() runs before the fixed site JSON is read, and
        // success is set from a non-empty id. Otherwise the live endpoint is queried by GET with a
        // new CommonParams map, and success is left as the reply sets it.
        if(useLocal){
            ConfigHelper.refresh();
            RequestSiteInfoResult result = new HttpRequest("https://gov-portal.example/json/config/site.sitejson", mContext).request(RequestSiteInfoResult.class,GET,null);
            result._success = !TextUtils.isEmpty(result.getId());
            return result;
        }
        HttpRequest client = new HttpRequest("configapi/api/config/site/getSiteInfo", mContext);
        CommonParams param = new CommonParams();
        return client.request(RequestSiteInfoResult.class, GET,param.getMap());

    }

    public CommonResponse subscribe(CommonParams param){
        HttpRequest client = new HttpRequest("memberapi/api/member/subscribe", mContext);
        return client.request(CommonResponse.class, POST, param.getMap());
    }

    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams param){
        // The three integral calls each POST their own params' map and return the matching
        // response type.
        HttpRequest client = new HttpRequest("integralapi/api/integral/detail/list",mContext);
        return  client.request(IntegralDetailBaseResponse.class,POST,param.getMap());
    }

    public PersonalIntegralResponse getPersonalIntegral(PersonalIntegralParams param){
        HttpRequest client = new HttpRequest("integralapi/api/integral/user/query",mContext);
        return  client.request(PersonalIntegralResponse.class,POST,param.getMap());
    }

    public IntegralRuleResponse getIntegralRule(IntegralRuleParams param){
        HttpRequest client = new HttpRequest("integralapi/api/integral/rule/display",mContext);
        return  client.request(IntegralRuleResponse.class,POST,param.getMap());
    }

    public CommonResponse openApp(OpenAppParams param){
        // Unlike most calls here, the app-open report uses GET.
        HttpRequest client = new HttpRequest("operationapi/api/operation/statistics/openApp",mContext);
        return  client.request(CommonResponse.class,GET,param.getMap());
    }
}
