/*
 * Turns any ServerLocation into a JSON object with two keys, the concrete class name and the
 * serialized body, and turns such objects back. Writing takes the name from the runtime type and
 * lets Gson's context serialize the body. Reading loads that name by reflection and asks the
 * context to parse the body as that class, so both directions must use the same two keys.
 */
package com.velvivia.consumervpn.data.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.velvivia.consumervpn.domain.model.ServerLocation

import java.lang.reflect.Type

/**
 * Stores the concrete class name next to the serialized instance so that
 * the right [ServerLocation] implementation can be restored.
 */
class ServerLocationAdapter : JsonSerializer<ServerLocation>, JsonDeserializer<ServerLocation> {

    companion object {
        private const val CLASSNAME = "CLASSNAME"
        private const val INSTANCE = "INSTANCE"
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ServerLocation {
        val jsonObject = json!!.asJsonObject
        // If the CLASSNAME key is absent, get returns null and this call throws before any class
        // lookup.
        val className = jsonObject.get(CLASSNAME).asString
        val clazz: Class<*>
        // An unknown class name is rethrown as JsonParseException, the error type Gson callers
        // expect from a deserializer.
        clazz = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e.message)
        }
        return context!!.deserialize(jsonObject.get(INSTANCE), clazz)
    }

    override fun serialize(
        src: ServerLocation, typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty(CLASSNAME, src::class.java.canonicalName)
        jsonObject.add(INSTANCE, context.serialize(src))
        return jsonObject
    }
}
