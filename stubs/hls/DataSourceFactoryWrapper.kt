// Stand-in for the media player's HLS data source factory wrapper.
package hls

class DataSourceFactoryWrapper(@JvmField val factory: upstream.HttpDataSourceFactory)
