package zalvitro.zalvitro.cn;

public final class AppConstants {
	
}
