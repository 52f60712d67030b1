package coil.base;

/**
 * Identifiers in this class are fixed int constants.
 */
public final class R$id {
  /**
   * Shares the 0x7f09 prefix with com.nortevik ids but equals none of them.
   */
  public static final int coil_request_manager = 0x7f090079;
}
