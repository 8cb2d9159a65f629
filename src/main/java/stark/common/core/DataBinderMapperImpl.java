package stark.common.core;

/**
 * Binding mapper of a module without data-bound layouts of its own.
 */
public class DataBinderMapperImpl extends stark.common.basic.DataBinderMapperImpl {
}
