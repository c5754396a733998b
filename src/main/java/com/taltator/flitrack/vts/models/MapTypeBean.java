/*
 * Describes one selectable map setup read by Gson: its id, name, source, a default flag, a list of
 * types and a nested set of keys. The two nested static classes model the "keys" object and each
 * entry of the "types" array. Strings and the type list start non-null, so a response that omits
 * those keys still yields empty values. The keys object has no initializer, so it stays null
 * unless the JSON supplies it.
 */
package com.taltator.flitrack.vts.models;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MapTypeBean {
    @Expose
    @SerializedName("types")
    private ArrayList<TypesEntity> types = new ArrayList<>();
    @Expose
    @SerializedName("map_src")
    private String mapSrc = "";
    /**
     * No initializer, so getKeys returns null when "keys" is absent; callers must check it before
     * reading appKey, appId or mapKey.
     */
    @Expose
    @SerializedName("keys")
    private KeysEntity keys;
    @Expose
    @SerializedName("map_name")
    private String mapName = "";
    @Expose
    @SerializedName("map_id")
    private int mapId;
    /**
     * Filled from "default_map"; read through isDefaultMap and written through setDefaultMap.
     */
    @Expose
    @SerializedName("default_map")
    private boolean isDefaultMap;


    /**
     * Static nested class, so Gson can create it without an enclosing MapTypeBean; each of its
     * three strings defaults to "" when its key is missing.
     */
    public static final class KeysEntity {
        @Expose
        @SerializedName("app_key")
        private String appKey = "";
        @Expose
        @SerializedName("app_id")
        private String appId = "";
        @Expose
        @SerializedName("map_key")
        private String mapKey = "";

        public final String getAppId() {
            return appId;
        }

        public final String getAppKey() {
            return appKey;
        }

        public final String getMapKey() {
            return mapKey;
        }

        public final void setAppId(String appId) {
            this.appId = appId;
        }

        public final void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public final void setMapKey(String mapKey) {
            this.mapKey = mapKey;
        }
    }

    /**
     * One entry of the "types" array; a missing type_id leaves 0 and a missing type_name leaves
     * "".
     */
    public static final class TypesEntity {
        @Expose
        @SerializedName("type_name")
        private String typeName = "";
        @Expose
        @SerializedName("type_id")
        private int typeId;

        public final int getTypeId() {
            return typeId;
        }

        public final String getTypeName() {
            return typeName;
        }

        public final void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public final void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    public final KeysEntity getKeys() {
        return keys;
    }

    public final int getMapId() {
        return mapId;
    }

    public final String getMapName() {
        return mapName;
    }

    public final String getMapSrc() {
        return mapSrc;
    }

    /**
     * Returns the live list, so additions by a caller show up in this bean.
     */
    public final ArrayList<TypesEntity> getTypes() {
        return types;
    }

    public final boolean isDefaultMap() {
        return isDefaultMap;
    }

    public final void setDefaultMap(boolean isDefaultMap) {
        this.isDefaultMap = isDefaultMap;
    }

    public final void setKeys(KeysEntity keysEntity) {
        keys = keysEntity;
    }

    public final void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public final void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public final void setMapSrc(String mapSrc) {
        this.mapSrc = mapSrc;
    }

    /**
     * Accepts null, which replaces the empty default list and makes getTypes return null.
     */
    public final void setTypes(ArrayList<TypesEntity> types) {
        this.types = types;
    }
}
