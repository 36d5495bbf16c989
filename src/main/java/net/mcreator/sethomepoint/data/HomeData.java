/*
 * Keeps each player's named home positions in one saved-data object, keyed first by player UUID
 * and then by home name. get returns the stored instance, creating it empty or rebuilding it
 * through load. m_7176_ writes back the same nested structure that load reads: a "players" list
 * whose entries each hold a "uuid" and a "homes" list of name/position pairs. setHome and
 * deleteHome flag the data as changed so it gets written back, while getHome, getHomes and hasHome
 * only read.
 */
package net.mcreator.sethomepoint.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * 家园数据存储类 - 使用 SavedData 持久化存储玩家的家园信息
 */
public class HomeData extends SavedData {
    private static final String DATA_NAME = "sethomepoint_homes";
    
    /**
     * Home names are plain map keys, so matching is case-sensitive ("Home" and "home" are separate
     * homes), and setting an existing name replaces its position.
     */
    private Map<UUID, Map<String, HomePosition>> playerHomes = new HashMap<>();
    
    /**
     * 家园位置数据类
     */
    public static class HomePosition {
        public double x;
        public double y;
        public double z;
        public float yaw;
        public float pitch;
        public ResourceKey<Level> dimension;
        
        public HomePosition(double x, double y, double z, float yaw, float pitch, ResourceKey<Level> dimension) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.yaw = yaw;
            this.pitch = pitch;
            this.dimension = dimension;
        }
        
        public CompoundTag save() {
            CompoundTag tag = new CompoundTag();
            tag.m_128347_("x", x);
            tag.m_128347_("y", y);
            tag.m_128347_("z", z);
            tag.m_128350_("yaw", yaw);
            tag.m_128350_("pitch", pitch);
            // The dimension is stored as its resource location string, and load rebuilds the key
            // from that string in the dimension registry.
            tag.m_128359_("dimension", dimension.m_135782_().toString());
            return tag;
        }
        
        public static HomePosition load(CompoundTag tag) {
            double x = tag.m_128459_("x");
            double y = tag.m_128459_("y");
            double z = tag.m_128459_("z");
            float yaw = tag.m_128457_("yaw");
            float pitch = tag.m_128457_("pitch");
            ResourceLocation dimLocation = new ResourceLocation(tag.m_128461_("dimension"));
            ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, dimLocation);
            return new HomePosition(x, y, z, yaw, pitch, dimension);
        }
    }
    
    /**
     * 获取或创建 HomeData 实例
     */
    public static HomeData get(ServerLevel level) {
        // The chain climbs from the given level to the server and then uses one level's data
        // storage, so every caller gets the same instance whichever dimension's level it passes.
        return level.m_7654_().m_129783_().m_8895_().m_164861_(
            HomeData::load,
            HomeData::new,
            DATA_NAME
        );
    }
    
    /**
     * 从 NBT 加载数据
     */
    public static HomeData load(CompoundTag tag) {
        HomeData data = new HomeData();
        // The 10 keeps only compound elements; a tag without "players" yields an empty list, so
        // loading it gives a HomeData with no homes.
        ListTag playerList = tag.m_128437_("players", 10);
        
        for (Tag playerTag : playerList) {
            CompoundTag playerData = (CompoundTag) playerTag;
            UUID playerUUID = playerData.m_128342_("uuid");
            
            Map<String, HomePosition> homes = new HashMap<>();
            ListTag homeList = playerData.m_128437_("homes", 10);
            
            for (Tag homeTag : homeList) {
                CompoundTag homeData = (CompoundTag) homeTag;
                String name = homeData.m_128461_("name");
                HomePosition position = HomePosition.load(homeData.m_128469_("position"));
                homes.put(name, position);
            }
            
            // If two entries carry the same UUID, the later one replaces the earlier; likewise a
            // repeated home name keeps its last position.
            data.playerHomes.put(playerUUID, homes);
        }
        
        return data;
    }
    
    /**
     * Home data stays as live objects and is only converted to tags here, so the stored layout
     * must keep matching the keys that load reads.
     */
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag playerList = new ListTag();
        
        for (Map.Entry<UUID, Map<String, HomePosition>> entry : playerHomes.entrySet()) {
            CompoundTag playerData = new CompoundTag();
            playerData.m_128362_("uuid", entry.getKey());
            
            ListTag homeList = new ListTag();
            for (Map.Entry<String, HomePosition> homeEntry : entry.getValue().entrySet()) {
                CompoundTag homeData = new CompoundTag();
                homeData.m_128359_("name", homeEntry.getKey());
                homeData.m_128365_("position", homeEntry.getValue().save());
                homeList.add(homeData);
            }
            
            playerData.m_128365_("homes", homeList);
            playerList.add(playerData);
        }
        
        tag.m_128365_("players", playerList);
        return tag;
    }
    
    /**
     * 设置玩家家园
     */
    public void setHome(UUID playerUUID, String name, HomePosition position) {
        // The player's inner map is created on their first home. Changes only reach storage
        // because the data is flagged right after the put.
        playerHomes.computeIfAbsent(playerUUID, k -> new HashMap<>()).put(name, position);
        m_77762_();
    }
    
    /**
     * 获取玩家家园
     */
    public HomePosition getHome(UUID playerUUID, String name) {
        Map<String, HomePosition> homes = playerHomes.get(playerUUID);
        if (homes == null) return null;
        return homes.get(name);
    }
    
    /**
     * 获取玩家所有家园
     */
    public Map<String, HomePosition> getHomes(UUID playerUUID) {
        // An unknown player gets a fresh empty map that is not stored, so entries added to it are
        // lost. A known player gets the live map, and edits made through it skip the change flag.
        return playerHomes.getOrDefault(playerUUID, new HashMap<>());
    }
    
    /**
     * 删除玩家家园
     */
    public boolean deleteHome(UUID playerUUID, String name) {
        Map<String, HomePosition> homes = playerHomes.get(playerUUID);
        if (homes == null) return false;
        
        // The change flag is set only when a home was actually removed, so deleting a missing name
        // causes no write.
        boolean removed = homes.remove(name) != null;
        if (removed) {
            m_77762_();
        }
        return removed;
    }
    
    /**
     * 检查玩家是否有指定家园
     */
    public boolean hasHome(UUID playerUUID, String name) {
        Map<String, HomePosition> homes = playerHomes.get(playerUUID);
        return homes != null && homes.containsKey(name);
    }
}
