// Stand-in for the gateway server, written for this project: what the purchaser keeps beside its
// inquiries: receiving addresses and the regions to pick them from, trusted suppliers and their
// tags, quotation templates, drawing uploads and purchase projects with their parts and drawings.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every call but the region list needs a session whose identity belongs to an enterprise (the
 * caller's manufacturerId and enterpriseId). Store records used here: enterpriseAddresses
 * (EnterpriseAddressBean fields), zones (Zone: id, pid, name, level "2".."4") with zoneVersion
 * [{version}], trustRelations (EnterpriseRelation fields: reId, initiatorId, passiveId,
 * passiveEnterpriseName, passiveIsTemporary, temporaryMemberId, temporary*, tagList, ...),
 * supplierTags (TGSupplierTag: tagId, tagName, manufacturerId), quotationTemplates
 * (QuotationTemplate), baseTags (BaseTag: the process techniques, groups with upId "0"), uploads (OssUploadBean), purchaseProjects (PurchaseProject),
 * projectParts (PurchaseProjectInfo with projectId) and partDrawings (enterpriseId, partNumber,
 * versionName, drawings [AccDrawingInter]).
 */
final class PurchaserRoutes {

    private PurchaserRoutes() {
    }

    static void register(GatewayServer server) {
        Store store = server.store();
        server.route("rs/ucenter/zone/getAllZoneInfo", r -> zones(store, r));
        server.route("rs/ucenter/enterpriseAddress/getEnterpriseAddressInfo", r -> addresses(store, r));
        server.route("rs/ucenter/enterpriseAddress/addEnterpriseAddress", r -> saveAddress(store, r, true));
        server.route("rs/ucenter/enterpriseAddress/updateEnterpriseAddress", r -> saveAddress(store, r, false));
        server.route("rs/ucenter/enterpriseAddress/deleteEnterpriseAddress", r -> deleteAddress(store, r));
        server.route("rs/efeibiao/epRelation/trustRelationList", r -> suppliers(store, r));
        server.route("rs/efeibiao/enterprise/enterpriseInfoList", r -> enterprises(store, r));
        server.route("rs/efeibiao/epRelation/addTrustRelation", r -> addSupplier(store, r));
        server.route("rs/efeibiao/tgSupplierTag/querytg", r -> tags(store, r));
        server.route("rs/efeibiao/tgSupplierTag/addtg", r -> addTag(store, r));
        server.route("rs/efeibiao/tgSupplierTag/deletetg", r -> deleteTag(store, r));
        server.route("rs/efeibiao/i/quotationTemplate/quotationTemplateList", r -> templates(store, r));
        server.route("rs/ucenter/tag/getlist", r -> techniques(store));
        server.route("rs/efeibiao/uploadfile/upload", r -> upload(store, r));
        server.route("rs/efeibiao/purchaseProject/getPurchaseProjectList", r -> projects(store, r));
        server.route("rs/efeibiao/purchaseProject/getPurchaseProjectInfoList", r -> parts(store, r, false));
        server.route("rs/efeibiao/purchaseProject/getPurchaseProjectInfoNoPubList", r -> parts(store, r, true));
        server.route("rs/efeibiao/purchaseProject/queryDrawingLibrariesInfo", r -> partVersions(store, r));
        server.route("rs/efeibiao/purchaseProject/updatePurchaseProjectInfo", r -> updatePart(store, r, "remark"));
        server.route("rs/efeibiao/purchaseProject/updateInfoValue", r -> updatePart(store, r, null));
        server.route("rs/efeibiao/purchaseProject/bindInquiryToProject", r -> bindInquiry(store, r));
    }

    /**
     * The process technique tree: the tags with a place in it (upId, "0" for a group). The search
     * page's hot words (baseTags too, rs/ucenter/tag/list) stand outside it.
     */
    private static Object techniques(Store store) {
        return Answers.list(store.where("baseTags", t -> t.getString("upId") != null), 1, 0);
    }

    /** The caller's enterprise record, or a Halt when the identity has none. */
    private static JSONObject enterprise(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        return store.find("enterprises", "manufacturerId", manufacturerId);
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Entity Zone {level: the version the app holds, "0" for none}: every region, with the
     * current version as returnMsg; an empty list when the app's version is current.
     */
    private static Object zones(Store store, Request r) {
        List<JSONObject> versions = store.all("zoneVersion");
        String version = versions.isEmpty() ? "0" : versions.get(0).getString("version");
        JSONObject answer = Answers.list(version.equals(r.entity().getString("level"))
                ? new ArrayList<>() : store.all("zones"), 1, 0);
        answer.put("returnMsg", version);
        return answer;
    }

    /** The caller's receiving addresses, the default first. */
    private static Object addresses(Store store, Request r) {
        String enterpriseId = enterprise(store, r).getString("enterpriseId");
        List<JSONObject> found = store.where("enterpriseAddresses", a -> enterpriseId.equals(a.getString("enterpriseId")));
        found.sort(Comparator.comparing((JSONObject a) -> a.getIntValue("isDefault")).reversed());
        return Answers.list(found, 1, 0);
    }

    /**
     * Entity EnterpriseAddressBean: a new address needs name, zoneId1 and address; an update
     * needs the addressId of one of the caller's addresses and changes the fields it sends. An
     * address saved as default (isDefault 1) is the only default of the enterprise.
     */
    private static Object saveAddress(Store store, Request r, boolean create) {
        String enterpriseId = enterprise(store, r).getString("enterpriseId");
        JSONObject bean = r.entity();
        JSONObject address;
        if (create) {
            Answers.required(bean, "name");
            Answers.required(bean, "zoneId1");
            Answers.required(bean, "address");
            address = new JSONObject(true);
            address.put("addressId", store.nextId());
            store.add("enterpriseAddresses", address);
        } else {
            address = store.find("enterpriseAddresses", "addressId", Answers.required(bean, "addressId"));
            if (address == null || !enterpriseId.equals(address.getString("enterpriseId"))) {
                return Answers.error("地址不存在");
            }
        }
        for (String field : bean.keySet()) {
            if (!"addressId".equals(field)) {
                address.put(field, bean.get(field));
            }
        }
        address.put("enterpriseId", enterpriseId);
        if (address.getIntValue("isDefault") == 1) {
            for (JSONObject other : store.where("enterpriseAddresses", a -> enterpriseId.equals(a.getString("enterpriseId")))) {
                if (other != address) {
                    other.put("isDefault", 0);
                }
            }
        }
        return Answers.ok(address.getString("addressId"));
    }

    /** Entity {addressId}: removes one of the caller's addresses. */
    private static Object deleteAddress(Store store, Request r) {
        String enterpriseId = enterprise(store, r).getString("enterpriseId");
        JSONObject address = store.find("enterpriseAddresses", "addressId", Answers.required(r.entity(), "addressId"));
        if (address == null || !enterpriseId.equals(address.getString("enterpriseId"))) {
            return Answers.error("地址不存在");
        }
        store.remove("enterpriseAddresses", address);
        return Answers.ok("删除成功");
    }

    /** The caller's trusted suppliers: SupplierListInfo {gjNum, list}, the newest first. */
    private static Object suppliers(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        List<JSONObject> found = store.where("trustRelations", t -> manufacturerId.equals(t.getString("initiatorId")));
        Collections.reverse(found);
        JSONObject info = new JSONObject(true);
        info.put("gjNum", found.size());
        info.put("list", found);
        return Answers.entity(info);
    }

    /**
     * Entity EnterpriseInfo {se_enterpriseName "%text%", isSupplier, sec_notManufacturerId}: the
     * enterprises (not the caller's) whose name holds the text and that use the supplier app.
     */
    private static Object enterprises(Store store, Request r) {
        String own = InquiryRoutes.requireManufacturer(store, r);
        String name = Answers.required(r.entity(), "se_enterpriseName").replace("%", "");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject enterprise : store.where("enterprises", e -> !own.equals(e.getString("manufacturerId"))
                && e.getString("enterpriseName").contains(name))) {
            JSONArray apps = enterprise.getJSONArray("enterpriseSpecialAppInfo");
            for (int i = 0; apps != null && i < apps.size(); i++) {
                if (apps.getJSONObject(i).getIntValue("appId") == 3 && apps.getJSONObject(i).getIntValue("isAvailable") == 1) {
                    JSONObject info = new JSONObject(true);
                    info.put("enterpriseId", enterprise.getString("enterpriseId"));
                    info.put("manufacturerId", enterprise.getString("manufacturerId"));
                    info.put("enterpriseName", enterprise.getString("enterpriseName"));
                    info.put("province", enterprise.getString("province"));
                    info.put("city", enterprise.getString("city"));
                    info.put("isSupplier", 1);
                    found.add(info);
                }
            }
        }
        return Answers.list(found, r.page(), r.pageSize());
    }

    /**
     * Entity EnterpriseRelation as AddSupplier builds it: temporaryEnterpriseName,
     * temporaryContacts, temporaryPhoneNumber and erpEnterpriseNo are needed; passiveId when the
     * supplier is a registered enterprise. A supplier already in the list is answered with
     * returnCode -4.
     */
    private static Object addSupplier(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        JSONObject relation = r.entity();
        String name = Answers.required(relation, "temporaryEnterpriseName");
        Answers.required(relation, "temporaryContacts");
        Answers.required(relation, "temporaryPhoneNumber");
        Answers.required(relation, "erpEnterpriseNo");
        String passiveId = relation.getString("passiveId");
        for (JSONObject known : store.where("trustRelations", t -> manufacturerId.equals(t.getString("initiatorId")))) {
            if (name.equals(known.getString("passiveEnterpriseName")) || (passiveId != null && passiveId.equals(known.getString("passiveId")))) {
                JSONObject answer = Answers.error(name + "已在供应商名录中");
                answer.put("returnCode", -4);
                return answer;
            }
        }
        JSONObject registered = passiveId == null ? null : store.find("enterprises", "manufacturerId", passiveId);
        if (passiveId != null && registered == null) {
            return Answers.error("企业" + passiveId + "不存在");
        }
        JSONObject added = new JSONObject(true);
        added.putAll(relation);
        added.put("reId", store.nextId());
        added.put("initiatorId", manufacturerId);
        added.put("passiveEnterpriseName", name);
        added.put("passiveIsTemporary", passiveId == null ? 1 : 0);
        JSONObject member = registered == null ? null : store.find("identities", "enterpriseId", registered.getString("enterpriseId"));
        added.put("temporaryMemberId", member != null ? member.getString("memberId") : store.nextId());
        store.add("trustRelations", added);
        return Answers.ok("添加成功");
    }

    /** The caller's supplier tags, in the order they were made. */
    private static Object tags(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        return Answers.list(store.where("supplierTags", t -> manufacturerId.equals(t.getString("manufacturerId"))), 1, 0);
    }

    /** Entity TGSupplierTag {tagName}: a new tag of the caller's; its id is the answer's returnMsg. */
    private static Object addTag(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        String tagName = Answers.required(r.entity(), "tagName");
        if (!store.where("supplierTags", t -> manufacturerId.equals(t.getString("manufacturerId"))
                && tagName.equals(t.getString("tagName"))).isEmpty()) {
            return Answers.error("标签已存在");
        }
        JSONObject tag = new JSONObject(true);
        tag.put("tagId", store.nextId());
        tag.put("tagName", tagName);
        tag.put("manufacturerId", manufacturerId);
        store.add("supplierTags", tag);
        return Answers.ok(tag.getString("tagId"));
    }

    /** Entity TGSupplierTag {tagId}: removes one of the caller's tags, and it from its suppliers. */
    private static Object deleteTag(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        String tagId = Answers.required(r.entity(), "tagId");
        JSONObject tag = store.find("supplierTags", "tagId", tagId);
        if (tag == null || !manufacturerId.equals(tag.getString("manufacturerId"))) {
            return Answers.error("标签不存在");
        }
        store.remove("supplierTags", tag);
        for (JSONObject relation : store.where("trustRelations", t -> manufacturerId.equals(t.getString("initiatorId")))) {
            JSONArray tagList = relation.getJSONArray("tagList");
            if (tagList != null) {
                tagList.removeIf(t -> tagId.equals(((JSONObject) t).getString("tagId")));
            }
        }
        return Answers.ok("删除成功");
    }

    /** The caller's quotation templates. */
    private static Object templates(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        return Answers.list(store.where("quotationTemplates", t -> manufacturerId.equals(t.getString("manufacturerId"))), 1, 0);
    }

    /**
     * A multipart upload (form field "data" and file parts): each file is recorded in uploads;
     * the returnMsg is the JSON list of their OssUploadBean.
     */
    private static Object upload(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        if (r.files.isEmpty()) {
            return Answers.error("请选择文件");
        }
        JSONArray stored = new JSONArray();
        for (String realName : r.files.values()) {
            String id = store.nextId();
            String suffix = realName.contains(".") ? realName.substring(realName.lastIndexOf('.')) : "";
            JSONObject file = new JSONObject(true);
            file.put("bucketName", "efeibiao");
            file.put("filePath", "inquiry/" + manufacturerId + "/" + id + suffix);
            file.put("fileName", id + suffix);
            file.put("realName", realName);
            store.add("uploads", file);
            stored.add(file);
        }
        return Answers.ok(JSON.toJSONString(stored));
    }

    /** The caller's purchase projects, each with its part count (sec_kindNum) and parts received. */
    private static Object projects(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject project : store.where("purchaseProjects", p -> manufacturerId.equals(p.getString("manufacturerId")))) {
            String id = project.getString("purchaseProjectId");
            List<JSONObject> parts = store.where("projectParts", p -> id.equals(p.getString("projectId")));
            JSONObject answer = new JSONObject(true);
            answer.putAll(project);
            answer.put("sec_kindNum", parts.size());
            answer.put("sec_deliveryNum", (int) parts.stream().filter(p -> p.get("takeDeliveryTm") != null).count());
            found.add(answer);
        }
        return Answers.list(found, r.page(), r.pageSize());
    }

    /** One of the caller's projects named by the entity's projectId, or a Halt answer. */
    private static String ownProject(Store store, Request r) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        String projectId = Answers.required(r.entity(), "projectId");
        JSONObject project = store.find("purchaseProjects", "purchaseProjectId", projectId);
        if (project == null || !manufacturerId.equals(project.getString("manufacturerId"))) {
            throw new Answers.Halt(Answers.error("项目不存在"));
        }
        return projectId;
    }

    /**
     * Entity PurchaseProjectInfo {projectId}: the project's parts; with notPublished only those
     * that are in no inquiry and no order yet.
     */
    private static Object parts(Store store, Request r, boolean notPublished) {
        String projectId = ownProject(store, r);
        return Answers.list(store.where("projectParts", p -> projectId.equals(p.getString("projectId"))
                && (!notPublished || (p.getIntValue("hasInquiryOrder") != 1 && p.getIntValue("hasTraderOrder") != 1))), 1, 0);
    }

    /**
     * Entity PurchaseProjectInfo {partNumber, picVersion}: the drawing versions of the caller's
     * part (sec_vesions) and the one named by picVersion (sec_foundVersion; with no drawings when
     * there is none).
     */
    private static Object partVersions(Store store, Request r) {
        String enterpriseId = enterprise(store, r).getString("enterpriseId");
        String partNumber = Answers.required(r.entity(), "partNumber");
        String picVersion = r.entity().getString("picVersion");
        List<JSONObject> versions = new ArrayList<>();
        JSONObject found = null;
        for (JSONObject drawing : store.where("partDrawings", d -> enterpriseId.equals(d.getString("enterpriseId"))
                && partNumber.equals(d.getString("partNumber")))) {
            JSONObject version = new JSONObject(true);
            version.put("versionName", drawing.getString("versionName"));
            version.put("drawings", drawing.getJSONArray("drawings"));
            versions.add(version);
            if (drawing.getString("versionName").equals(picVersion)) {
                found = version;
            }
        }
        if (found == null) {
            found = new JSONObject(true);
            found.put("versionName", picVersion);
            found.put("drawings", new JSONArray());
        }
        JSONObject info = new JSONObject(true);
        info.put("partNumber", partNumber);
        info.put("sec_vesions", versions);
        info.put("sec_foundVersion", found);
        return Answers.entity(info);
    }

    /**
     * Entity PurchaseProjectInfo {purchaseProjectInfoId, ...}: sets one field of the caller's
     * project part, the given one or the one named by sec_fieldName.
     */
    private static Object updatePart(Store store, Request r, String field) {
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        JSONObject bean = r.entity();
        JSONObject part = store.find("projectParts", "purchaseProjectInfoId", Answers.required(bean, "purchaseProjectInfoId"));
        if (part == null || !manufacturerId.equals(part.getString("manufacturerId"))) {
            return Answers.error("零件不存在");
        }
        String name = field != null ? field : Answers.required(bean, "sec_fieldName");
        part.put(name, bean.get(name));
        return Answers.ok("修改成功");
    }

    /**
     * Entity PurchaseProjectInfo {projectId, inquiryOrderId}: adds the parts of one of the
     * caller's inquiries to the project, as parts in inquiry.
     */
    private static Object bindInquiry(Store store, Request r) {
        String projectId = ownProject(store, r);
        String manufacturerId = InquiryRoutes.requireManufacturer(store, r);
        String inquiryOrderId = Answers.required(r.entity(), "inquiryOrderId");
        JSONObject inquiry = store.find("inquiries", "inquiryOrderId", inquiryOrderId);
        // The older quotation screens' inquiries (nonstandardInquiries) hold their own items.
        JSONObject older = inquiry == null ? store.find("nonstandardInquiries", "inquiryOrderId", inquiryOrderId) : null;
        if (older != null) {
            inquiry = older;
        }
        if (inquiry == null || !manufacturerId.equals(inquiry.getString("manufacturerId"))) {
            return Answers.error("询盘" + inquiryOrderId + "不存在");
        }
        if (!store.where("projectParts", p -> projectId.equals(p.getString("projectId"))
                && inquiryOrderId.equals(p.getString("inquiryOrderId"))).isEmpty()) {
            return Answers.error("该询盘已在项目中");
        }
        JSONObject inquiryState = new JSONObject(true);
        inquiryState.put("inquiryOrderId", inquiryOrderId);
        inquiryState.put("status", "IING");
        for (JSONObject item : older != null ? older.getJSONArray("inquiryOrderItems").toJavaList(JSONObject.class)
                : store.where("inquiryItems", i -> inquiryOrderId.equals(i.getString("inquiryOrderId")))) {
            JSONObject part = new JSONObject(true);
            part.put("purchaseProjectInfoId", store.nextId());
            part.put("projectId", projectId);
            part.put("manufacturerId", manufacturerId);
            part.put("partNumber", item.getString("partNumber"));
            part.put("partName", item.getString("partName"));
            part.put("num", (int) Double.parseDouble(item.getString("num1")));
            part.put("isOnline", 1);
            part.put("hasInquiryOrder", 1);
            part.put("hasTraderOrder", 0);
            part.put("inquiryType", inquiry.getString("inquiryType"));
            part.put("inquiryOrderId", inquiryOrderId);
            part.put("inquiryOrderCode", inquiry.getString("enterpriseOrderCode"));
            part.put("inquiryOrder", inquiryState);
            store.add("projectParts", part);
        }
        return Answers.ok("加入成功");
    }
}
