/*
 * Converts between JSON and JsonProtocolList with Jackson's streaming parser and generator. Each
 * array element goes to the JsonProtocol mapper, which is fetched once from LoganSquare. parse
 * walks the keys of one object and hands each to parseField, which acts only on protocols, and
 * serialize writes that key back as an array.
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

public final class JsonProtocolList$$JsonObjectMapper extends JsonMapper<JsonProtocolList> {
  private static final JsonMapper<JsonProtocol> jsonProtocolMapper = LoganSquare.mapperFor(JsonProtocol.class);

  public JsonProtocolList parse(JsonParser jsonParser) throws IOException {
    JsonProtocolList instance = new JsonProtocolList();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object, such as an array or a bare value, is skipped whole and yields
      // null rather than an empty list.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key whose value is an object or array, this moves past it so the next token
      // is the following field name. After a protocols array, the parser already sits on END_ARRAY
      // and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(JsonProtocolList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("protocols".equals(fieldName)) {
      ArrayList<JsonProtocol> collection1 = null;
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        collection1 = new ArrayList<JsonProtocol>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonProtocolMapper.parse(jsonParser));
        }
      }
      // A protocols value that is not an array, such as null, stores null here.
      instance.protocols = collection1;
    }
  }

  public void serialize(JsonProtocolList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<JsonProtocol> lslist1 = object.getProtocols();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("protocols");
      jsonGenerator.writeStartArray();
      for (JsonProtocol lsItem1 : lslist1) {
        if (lsItem1 != null) {
          jsonProtocolMapper.serialize(lsItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
