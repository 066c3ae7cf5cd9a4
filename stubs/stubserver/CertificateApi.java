package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the local stand-in for the app's backend: certificates: search, verify, apply, view (/handball_api/certificate/…).
 * Certificate types (types.json, by pid), the identity document types (cardtypes.json), the
 * certificates with their holders and card numbers (certificates.json; type "1" a person's, which
 * is opened only after the identity check, any other a unit's) and the name box of each
 * certificate image (templates.json; the images themselves are served from stubs/data/files/).
 * Applications are kept per certificate, one each.
 */
public class CertificateApi {

    private static final String MODULE = "certificate";
    /** The host the app loads the certificate image from (plain http: reaches this server as a proxy). */
    private static final String RES_HOST = "http://res.handball-app.example/";

    private final Map<Integer, List<JSONObject>> applications = new ConcurrentHashMap<>();

    public void register(ApiServer server) {
        server.route("/handball_api/certificate/queryCertificate.do", this::queryCertificate);
        server.route("/handball_api/certificate/queryCertificateList.do", this::queryCertificateList);
        server.route("/handball_api/certificate/dictionaryList.do", this::dictionaryList);
        server.route("/handball_api/certificate/checkCardMsg.do", this::checkCardMsg);
        server.route("/handball_api/certificate/applyCertificate.do", this::applyCertificate);
        server.route("/handball_api/certificate/selectCertificateImgById.do", this::selectCertificateImgById);
    }

    /** The certificate types under pid (0: the top level). */
    private Object queryCertificate(ApiRequest req) {
        int pid = req.intParam("pid", 0);
        JSONArray types = new JSONArray();
        for (Object o : DataFiles.array(MODULE, "types.json")) {
            JSONObject type = (JSONObject) o;
            if (type.getIntValue("pid") == pid) {
                types.add(new JSONObject(true).fluentPut("id", type.get("id")).fluentPut("name", type.get("name"))
                        .fluentPut("type", type.get("type")));
            }
        }
        return types;
    }

    /** The certificates of one type held by the name asked for, a page of them. */
    private Object queryCertificateList(ApiRequest req) {
        String name = req.need("name").trim();
        int pid = req.intParam("pid", -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject certificate : certificates()) {
            if (certificate.getIntValue("pid") == pid && name.equals(certificate.getString("name"))) {
                found.add(new JSONObject(true).fluentPut("id", certificate.get("id"))
                        .fluentPut("name", certificate.get("name"))
                        .fluentPut("type", certificate.get("type"))
                        .fluentPut("certificateNum", certificate.get("certificateNum"))
                        .fluentPut("sex", certificate.get("sex"))
                        .fluentPut("cardTypeName", cardTypeName(certificate.getInteger("cardType")))
                        .fluentPut("cardNum", certificate.get("cardNum"))
                        .fluentPut("pidName", certificate.get("pidName")));
            }
        }
        return req.page(found);
    }

    /** A dictionary by its key (CARDTYPE: the identity document types). */
    private Object dictionaryList(ApiRequest req) {
        JSONArray entries = DataFiles.object(MODULE, "cardtypes.json").getJSONArray(req.need("type"));
        if (entries == null) {
            throw new Fail("没有该类字典");
        }
        return entries;
    }

    /** The identity check: the document type and number must be those of the certificate's holder. */
    private Object checkCardMsg(ApiRequest req) {
        JSONObject certificate = certificate(req.need("id"));
        String cardType = req.need("cardType");
        String cardNum = req.need("cardNum").trim();
        if (!"1".equals(certificate.getString("type"))) {
            throw new Fail("该证书无需身份验证");
        }
        if (!cardType.equals(certificate.getString("cardType"))) {
            throw new Fail("证件类型与证书持有人不符");
        }
        if (!cardNum.equalsIgnoreCase(certificate.getString("cardNum"))) {
            throw new Fail("证件号码与证书持有人不符");
        }
        return Reply.ok("验证通过", null);
    }

    /** Applies for the paper certificate: applicant's name, phone and address; one application per certificate. */
    private Object applyCertificate(ApiRequest req) {
        String acId = req.need("acId");
        JSONObject certificate = certificate(acId);
        String name = req.need("name").trim();
        String phone = req.need("phone").trim();
        String address = req.need("address").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号码");
        }
        int id = certificate.getIntValue("id");
        List<JSONObject> kept = applications.computeIfAbsent(id, k -> new ArrayList<>());
        synchronized (kept) {
            if (!kept.isEmpty()) {
                throw new Fail("该证书已提交过申请，请勿重复提交");
            }
            kept.add(new JSONObject(true).fluentPut("name", name).fluentPut("phone", phone)
                    .fluentPut("address", address).fluentPut("applyTime", System.currentTimeMillis()));
        }
        return Reply.ok("申请已提交，请等待审核", null);
    }

    /** The certificate's image, the name to write on it and the box (in the image's pixels) to write it in. */
    private Object selectCertificateImgById(ApiRequest req) {
        JSONObject certificate = certificate(req.need("id"));
        String image = certificate.getString("image");
        JSONObject box = DataFiles.object(MODULE, "templates.json").getJSONObject(image);
        return new JSONObject(true).fluentPut("url", RES_HOST + image)
                .fluentPut("name", certificate.get("name"))
                .fluentPut("imgW", box.get("imgW"))
                .fluentPut("x", box.get("x"))
                .fluentPut("y", box.get("y"))
                .fluentPut("w", box.get("w"))
                .fluentPut("h", box.get("h"));
    }

    private List<JSONObject> certificates() {
        return DataFiles.list(MODULE, "certificates.json", JSONObject.class);
    }

    private JSONObject certificate(String id) {
        for (JSONObject certificate : certificates()) {
            if (id.trim().equals(certificate.getString("id"))) {
                return certificate;
            }
        }
        throw new Fail("证书不存在");
    }

    private String cardTypeName(Integer cardType) {
        if (cardType == null) {
            return null;
        }
        for (Object o : DataFiles.object(MODULE, "cardtypes.json").getJSONArray("CARDTYPE")) {
            JSONObject entry = (JSONObject) o;
            if (cardType == entry.getIntValue("id")) {
                return entry.getString("name");
            }
        }
        return null;
    }
}
