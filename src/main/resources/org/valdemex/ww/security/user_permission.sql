-- 用户权限: 每个用户对每个uri的按钮权限串, 每个按钮位置一位('1'允许, '0'禁止)
CREATE TABLE IF NOT EXISTS user_permission (
	user_id INT NOT NULL,
	uri VARCHAR(100) NOT NULL,
	auth_place VARCHAR(50) NOT NULL,
	PRIMARY KEY (user_id, uri)
);
