/*
 * When used, the server looks for Wires near the player and shows the distance to the closest one
 * on the action bar, or a no-signal message. The client side does no search and only returns
 * success.
 */
package tobi.tbp.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import tobi.tbp.entity.WiresentityEntity;

/**
 * Reports the distance to the nearest live Wires within 96 blocks on the action bar.
 */
public class SignalDetectorItem extends Item {
    public SignalDetectorItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide()) {
            // The box test is a cheap cube prefilter and the distance filter narrows it to 96
            // blocks. -1 stands for no match, since real distances are never negative.
            double nearest = level.getEntitiesOfClass(WiresentityEntity.class, player.getBoundingBox().inflate(96), WiresentityEntity::isAlive)
                    .stream().mapToDouble(w -> w.distanceTo(player)).filter(d -> d <= 96).min().orElse(-1);
            // The cast truncates, so 20.9 blocks shows as 20. The true flag sends the text to the
            // action bar rather than chat.
            player.displayClientMessage(nearest < 0 ? Component.translatable("item.thebrokenprogramm.signal_detector.none")
                    : Component.translatable("item.thebrokenprogramm.signal_detector.signal", (int) nearest), true);
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server. The stack is
        // returned unchanged either way.
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
    }
}
