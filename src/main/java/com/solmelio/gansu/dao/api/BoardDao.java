/*
 * Wraps the message-board endpoints as calls that return their result directly. Each method builds
 * a new HttpRequest for one fixed endpoint, passes it the parameter object's map, and returns the
 * reply mapped onto the named response class. Apart from the context inherited from BaseDao, the
 * methods share no state, so they can be called in any order. Most lookups use GET, while domain,
 * search, add, edit and delete go out as POST. Image upload is the only POSTFILE call, and delete
 * is the only call that builds its URL from the parameters.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.client.ApiService;
import com.solmelio.gansu.common.net.client.HttpRequest;
import com.solmelio.gansu.common.net.client.type.RequestParam;
import com.solmelio.gansu.common.net.dao.BaseDao;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardDomainResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardTypeResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradDeptResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradLeaderResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradListResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradSerchResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradStatisticsResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradUpLoadResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.GovDetailResponse;

import static com.solmelio.gansu.common.net.client.type.RequestMethod.GET;
import static com.solmelio.gansu.common.net.client.type.RequestMethod.POST;
import static com.solmelio.gansu.common.net.client.type.RequestMethod.POSTFILE;

public class BoardDao extends BaseDao {

    /**
     * 构造方法
     *
     * @param context    上下文
     */
    public BoardDao(Context context, ApiService apiService) {
        super(context, apiService);
    }

    /**
     * 详情
     */
    public  GovDetailResponse getBoardDetail(GovDetailParams param){
        // Fetches one entry's content by GET with the detail params' map; the same GovDetailParams
        // type also drives deleteBoard, where its id becomes part of the path.
        HttpRequest client = new HttpRequest("https://gov-portal.example/govapi/api/getAppMessageBoradContent",mContext);
        return  client.request(GovDetailResponse.class, GET,param.getMap());
    }

    /**
     * Unlike the other lookups that take only CommonParams, the domain list is requested with
     * POST.
     */
    public BoardDomainResponse getBoardDomain(CommonParams param){
        HttpRequest client = new HttpRequest("https://gov-portal.example/govapi/api/getAppMessageBoradDomain",mContext);
        return  client.request(BoardDomainResponse.class, POST,param.getMap());
    }

    /**
     * 问政专区分管领导接口
     */
    public BoradLeaderResponse getBoardLeaderList(CommonParams param){
        // The leader, statistics, department and type lookups below all send just the shared
        // CommonParams map by GET and differ only in endpoint and response class.
        HttpRequest client = new HttpRequest("https://gov-portal.example/govapi/api/getAppMessageBoradLeaderList",mContext);
        return  client.request(BoradLeaderResponse.class, GET,param.getMap());
    }

    /**
     * 问政专区统计
     */
    public BoradStatisticsResponse getBoardStatistics(CommonParams param){
        HttpRequest client = new HttpRequest("https://gov-portal.example/govapi/api/appMessageBoradStatistics",mContext);
        return  client.request(BoradStatisticsResponse.class, GET,param.getMap());
    }

    /**
     * 问政专区部门列表接口
     */
    public BoradDeptResponse getBoardDeptList(CommonParams param){
        HttpRequest client = new HttpRequest("https://gov-portal.example/govapi/api/getAppMessageBoradDeptList",mContext);
        return  client.request(BoradDeptResponse.class, GET,param.getMap());
    }

    /**
     * 问政专区类型列表
     */
    public BoardTypeResponse getBoardType(CommonParams param){
        HttpRequest client = new HttpRequest("https://gov-portal.example/govapi/api/getAppMessageBoardType",mContext);
        return  client.request(BoardTypeResponse.class, GET,param.getMap());
    }

    /**
     * 问政专区修改
     */
    public CommonResponse editBoard(BoradEditParams param){
        // Edit and add take the same BoradEditParams and return a plain CommonResponse; only the
        // endpoint differs, so the method chosen decides whether an entry is changed or created.
        HttpRequest client = new HttpRequest("https://gov-portal.example/govapi/api/editAppMessageBorad",mContext);
        return  client.request(CommonResponse.class, POST,param.getMap());
    }


    /**
     * 问政专区列表查询
     */
    public BoradListResponse getBoardList(BoradListParams param){
        // The list query goes by GET with the list params' map, while the search below sends its
        // own params by POST.
        HttpRequest client = new HttpRequest("https://gov-portal.example/govapi/api/getAppMessageBoradList",mContext);
        return  client.request(BoradListResponse.class, GET,param.getMap());
    }

    /**
     * 问政专区模糊搜索
     */
    public BoradSerchResponse searchBoard(BoradSerchParams param){
        // Search uses POST even though it only reads data, so its params travel in the request
        // body form that POST uses in HttpRequest rather than as a GET query.
        HttpRequest client = new HttpRequest("https://gov-portal.example/govapi/api/getAppMessageBoradSearchList",mContext);
        return  client.request(BoradSerchResponse.class, POST,param.getMap());
    }

    /**
     * 提交问政专区信息
     */
    public CommonResponse addBoard(BoradEditParams param){
        // Same request shape as editBoard, aimed at the add endpoint.
        HttpRequest client = new HttpRequest("https://gov-portal.example/govapi/api/addAppMessageBorad",mContext);
        return  client.request(CommonResponse.class, POST,param.getMap());
    }

    /**
     * 上传图片
     */
    public BoradUpLoadResponse uploadImage(BoradUpLoadParams param){
        HttpRequest client = new HttpRequest("https://gov-portal.example/govapi/api/app/image/upload",mContext);
        // The image goes in a separate RequestParam named file, and the ordinary fields from the
        // params' map are sent alongside it in the same POSTFILE request.
        RequestParam file_param = client.createParam("file", param.getFile());
        return  client.request(BoradUpLoadResponse.class, POSTFILE,param.getMap(),file_param);

    }

    public CommonResponse deleteBoard(GovDetailParams param){
        // The id is appended to the endpoint as a path segment, and the param map is posted as well.
        String url = "https://gov-portal.example/govapi/api/deleteAppMessageBorad/"+param.getId();
        HttpRequest client = new HttpRequest(url,mContext);
        // The map is still posted after the id has been put into the URL, so any other fields the
        // params hold are sent too.
        return  client.request(CommonResponse.class, POST,param.getMap());
    }
}
