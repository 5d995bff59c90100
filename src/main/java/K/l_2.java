package K;

/** The selection handle's OffsetProvider, by this name. */
public interface l_2 extends androidx.compose.foundation.text.selection.OffsetProvider {
}
