/*
 * Converts between JSON and JsonServerList with Jackson's streaming API. Each server in the array
 * goes to the JsonServer mapper, which LoganSquare supplies once when this class loads. parse
 * steps through the top-level object key by key, and parseField stores only the servers array.
 * serialize writes that array back and leaves out the key when the list is null.
 */
package com.cyvano.vpn.http.api.model.json;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class JsonServerList$$JsonObjectMapper extends JsonMapper<JsonServerList> {
  private static final JsonMapper<JsonServer> jsonServerMapper = LoganSquare.mapperFor(JsonServer.class);

  public JsonServerList parse(JsonParser jsonParser) throws IOException {
    JsonServerList instance = new JsonServerList();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(JsonServerList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("servers".equals(fieldName)) {
      ArrayList<JsonServer> collection1 = null;
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection1 = new ArrayList<JsonServer>();
        // For {"servers":[{...},{...}]} this loop runs twice. Each mapper call consumes one whole
        // object and leaves the parser on its END_OBJECT, so the next nextToken finds either
        // another START_OBJECT or END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonServerMapper.parse(jsonParser));
        }
      }
      instance.servers = collection1;
    }
  }

  public void serialize(JsonServerList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<JsonServer> lslist1 = object.getServers();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("servers");
      jsonGenerator.writeStartArray();
      for (JsonServer lsItem1 : lslist1) {
        // Null entries are left out, so the written array can be shorter than the list.
        if (lsItem1 != null) {
          jsonServerMapper.serialize(lsItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
