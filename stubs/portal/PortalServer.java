// Stand-in for the portal server that BoardDao and MainDao call: it keeps what it is sent in memory
// and answers the address of a file under stubs/data/, the seed data among them, with the file.
package portal;

import com.google.gson.Gson;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.*;

import fi.iki.elonen.NanoHTTPD;

import static fi.iki.elonen.NanoHTTPD.Response.Status.*;

public class PortalServer extends NanoHTTPD {

    private static final Gson GSON = new Gson();

    public final List<Map<String, String>> subscriptions = new ArrayList<>();
    public final List<Map<String, String>> appOpens = new ArrayList<>();
    private final Map<String, Map<String, String>> messages = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<Map<String, Object>> channels = list("configapi/api/config/channel/getChannelList");
    private final List<Map<String, Object>> points = list("points.json");
    private int lastId;

    public PortalServer() throws IOException {
        super("127.0.0.1", 0);
        start();
    }

    public String url() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        Map<String, String> p = new HashMap<>();
        String uri = session.getUri().substring(1);
        try {
            session.parseBody(files);
            session.getParameters().forEach((name, values) -> p.put(name, values.get(0)));
            File file = new File("stubs/data", uri);
            byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : images.get(uri);
            if (bytes != null) {
                return newFixedLengthResponse(OK, null, new ByteArrayInputStream(bytes), bytes.length);
            }
            Object answer = answer(uri.replaceFirst("^\\w+api/api/", ""), p, files.get("file"));
            return newFixedLengthResponse(answer == null ? BAD_REQUEST : OK, "application/json", GSON.toJson(answer));
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(NOT_FOUND, null, uri);
        }
    }

    // null where a required field is missing or an id is unknown
    private Object answer(String api, Map<String, String> p, String upload) throws IOException {
        Map<String, String> message = messages.get(p.get("id"));
        Stream<Map<String, Object>> records = points.stream().filter(record -> record.get("userId").equals(p.get("userId")));
        if (api.startsWith("deleteAppMessageBorad/")) {
            return data(messages.remove(api.substring(22)));
        }
        switch (api) {
            case "addAppMessageBorad":
                if (p.getOrDefault("title", "").isEmpty() || p.getOrDefault("content", "").isEmpty()) {
                    return null;
                }
                p.put("id", String.valueOf(++lastId));
                messages.put(p.get("id"), p);
                return data(p);
            case "editAppMessageBorad":
                if (message != null) {
                    message.putAll(p);
                }
                return data(message);
            case "getAppMessageBoradContent":
                return data(message);
            case "getAppMessageBoradList":
                return list(messages.values().stream());
            case "getAppMessageBoradSearchList":
                String keyword = p.getOrDefault("keyword", "");
                return list(messages.values().stream().filter(m -> m.get("title").contains(keyword) || m.get("content").contains(keyword)));
            case "appMessageBoradStatistics":
                return data(Map.of("total", messages.size()));
            case "app/image/upload":
                if (upload == null) {
                    return null;
                }
                String image = "images/" + images.size();
                images.put(image, Files.readAllBytes(new File(upload).toPath()));
                return data(Map.of("url", url() + image));
            case "config/channel/getChildChannelListByCode":
                return Map.of("children", channels.stream().filter(channel -> p.getOrDefault("code", "").equals(channel.get("parentCode"))).collect(Collectors.toList()));
            case "config/channel/getChannelById":
                return data(channel(p.get("id")));
            case "config/site/getSiteInfo":
                return read("json/config/site.sitejson");
            case "member/subscribe":
                if (channel(p.get("channelId")) == null) {
                    return null;
                }
                subscriptions.add(p);
                return data(p);
            case "integral/detail/list":
                return list(records);
            case "integral/user/query":
                return data(Map.of("total", records.mapToDouble(record -> (Double) record.get("points")).sum()));
            case "operation/statistics/openApp":
                appOpens.add(p);
                return data(p);
            default:
                throw new FileNotFoundException(api);
        }
    }

    private static Map<String, Object> read(String path) throws IOException {
        try (Reader reader = new FileReader("stubs/data/" + path)) {
            return GSON.fromJson(reader, Map.class);
        }
    }

    private static List<Map<String, Object>> list(String path) throws IOException {
        return (List<Map<String, Object>>) read(path).get("list");
    }

    private Map<String, Object> channel(String id) {
        return channels.stream().filter(channel -> channel.get("id").equals(id)).findFirst().orElse(null);
    }

    private static Map<String, Object> data(Object data) {
        return data == null ? null : Map.of("data", data);
    }

    private static Map<String, Object> list(Stream<? extends Map<String, ?>> items) {
        return Map.of("list", items.collect(Collectors.toList()));
    }
}
