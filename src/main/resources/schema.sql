-- 景区租赁小程序 schema (MariaDB)

DROP TABLE IF EXISTS scenic_merchant;
CREATE TABLE scenic_merchant (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  merchant_name VARCHAR(64) NOT NULL,
  agent_id BIGINT,
  status TINYINT NOT NULL DEFAULT 0 COMMENT '0 正常, 其它 注销',
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- 商户在某产品(14 景区, 15 水上)下的授权与联系信息
DROP TABLE IF EXISTS merchant_product;
CREATE TABLE merchant_product (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  merchant_id BIGINT NOT NULL,
  product_id BIGINT NOT NULL,
  auth_app_id VARCHAR(32),
  app_auth_token VARCHAR(128),
  contact_name VARCHAR(32),
  contact_phone VARCHAR(32),
  return_address VARCHAR(255),
  postcode VARCHAR(16),
  UNIQUE KEY uk_merchant_product (merchant_id, product_id)
);

DROP TABLE IF EXISTS scenic_merchant_config;
CREATE TABLE scenic_merchant_config (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  merchant_id BIGINT NOT NULL UNIQUE,
  auto_close_time DOUBLE NOT NULL DEFAULT 24 COMMENT '未取货自动关闭(小时)',
  limit_time INT COMMENT '最长租用(小时)',
  opening_time TIME,
  closing_time TIME,
  receiver VARCHAR(32),
  contact_mobile VARCHAR(32),
  receiver_address VARCHAR(255),
  postcode VARCHAR(16),
  buy_instead_return TINYINT,
  email_return TINYINT,
  cancel_order TINYINT,
  allow_cancel_order_time INT,
  confirm_rent_amount TINYINT,
  confirm_password VARCHAR(64),
  printer_vourher TINYINT,
  success_user_template VARCHAR(64),
  return_user_template VARCHAR(64),
  process_user_template VARCHAR(64)
);

DROP TABLE IF EXISTS scenic_store;
CREATE TABLE scenic_store (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  merchant_id BIGINT NOT NULL,
  store_name VARCHAR(64) NOT NULL,
  address VARCHAR(255),
  phone VARCHAR(32),
  longitude VARCHAR(32),
  latitude VARCHAR(32),
  status TINYINT NOT NULL DEFAULT 0,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- 门店在某产品下的芝麻信用租赁商品(item_id)
DROP TABLE IF EXISTS store_product;
CREATE TABLE store_product (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  store_id BIGINT NOT NULL,
  product_id BIGINT NOT NULL,
  item_id VARCHAR(64),
  UNIQUE KEY uk_store_product (store_id, product_id)
);

DROP TABLE IF EXISTS merchant_user;
CREATE TABLE merchant_user (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  merchant_id BIGINT NOT NULL,
  store_id BIGINT,
  real_name VARCHAR(32)
);

DROP TABLE IF EXISTS scenic_goods;
CREATE TABLE scenic_goods (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  merchant_id BIGINT NOT NULL,
  goods_name VARCHAR(64) NOT NULL,
  goods_desc VARCHAR(255),
  goods_pic VARCHAR(255),
  deposit_amount DECIMAL(10,2) NOT NULL DEFAULT 0 COMMENT '押金(单件)',
  rent_amount DECIMAL(10,2) COMMENT '单位租金',
  rent_unit FLOAT COMMENT '计费单位时长',
  rent_status TINYINT NOT NULL COMMENT '计费方式',
  compute_rule TINYINT,
  unit_type TINYINT,
  rounding TINYINT,
  limit_type TINYINT,
  limit_time INT,
  limit_time_point DATETIME,
  auto_close_time DOUBLE,
  allow_days INT,
  period_num INT,
  status TINYINT NOT NULL DEFAULT 0,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

DROP TABLE IF EXISTS scenic_goods_period;
CREATE TABLE scenic_goods_period (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  scenic_goods_id BIGINT NOT NULL,
  start_time DATETIME,
  end_time DATETIME,
  period_time INT,
  period_rent_unit INT,
  rent_amount DECIMAL(10,2),
  period_type TINYINT
);

-- 门店上架的商品
DROP TABLE IF EXISTS scenic_store_goods;
CREATE TABLE scenic_store_goods (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  store_id BIGINT NOT NULL,
  scenic_goods_id BIGINT NOT NULL,
  status TINYINT NOT NULL DEFAULT 0 COMMENT '0 上架, 1 下架',
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  UNIQUE KEY uk_store_goods (store_id, scenic_goods_id)
);

DROP TABLE IF EXISTS scenic_applets_order;
CREATE TABLE scenic_applets_order (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  order_num VARCHAR(32) NOT NULL UNIQUE,
  out_order_id VARCHAR(64) COMMENT '芝麻信用订单号',
  form_id VARCHAR(64),
  merchant_id BIGINT NOT NULL,
  agent_id BIGINT,
  ali_user_id VARCHAR(32),
  ali_user_name VARCHAR(32),
  ali_user_phone VARCHAR(32),
  create_store_id BIGINT,
  rent_store_id BIGINT,
  return_store_id BIGINT,
  rent_merchant_user_id BIGINT,
  return_merchant_user_id BIGINT,
  close_merchant_user_id BIGINT,
  order_status TINYINT NOT NULL,
  order_sec_status TINYINT,
  goods_status TINYINT,
  pay_status TINYINT,
  close_type TINYINT,
  return_type TINYINT,
  fund_type VARCHAR(8),
  credit_privilege_amount DECIMAL(10,2),
  total_goods_num INT NOT NULL DEFAULT 0,
  total_guarantee_amount DECIMAL(10,2) NOT NULL DEFAULT 0,
  free_amount DECIMAL(10,2),
  freeze_amount DECIMAL(10,2),
  total_rent_amount DECIMAL(10,2),
  damage_amount DECIMAL(10,2) NOT NULL DEFAULT 0,
  paid_amount DECIMAL(10,2),
  confirm_type TINYINT NOT NULL DEFAULT 0 COMMENT '1 已修改租金',
  confirm_rent_amount DECIMAL(10,2),
  order_pay_id BIGINT,
  trans_no VARCHAR(64),
  tag_lists VARCHAR(255),
  remark VARCHAR(255),
  limit_time INT COMMENT '租用时长(小时)',
  auto_close_time DATETIME,
  max_limit_time DATETIME,
  pre_return_time DATETIME,
  rent_goods_time DATETIME,
  return_goods_time DATETIME,
  paid_time DATETIME,
  finish_time DATETIME,
  close_time DATETIME,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  KEY idx_user (ali_user_id, merchant_id)
);

-- 订单商品(下单时的计费快照)
DROP TABLE IF EXISTS scenic_order_goods;
CREATE TABLE scenic_order_goods (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  scenic_applets_order_id BIGINT NOT NULL,
  scenic_goods_id BIGINT NOT NULL,
  goods_name VARCHAR(64),
  goods_desc VARCHAR(255),
  goods_pic VARCHAR(255),
  goods_num INT NOT NULL,
  guarantee_amount DECIMAL(10,2) COMMENT '押金(单件)',
  rent_amount DECIMAL(10,2),
  rent_unit FLOAT,
  rent_status TINYINT,
  compute_rule TINYINT,
  unit_type TINYINT,
  rounding TINYINT,
  limit_type TINYINT,
  limit_time INT,
  limit_time_point DATETIME,
  KEY idx_order (scenic_applets_order_id)
);

DROP TABLE IF EXISTS scenic_order_goods_period;
CREATE TABLE scenic_order_goods_period (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  scenic_order_goods_id BIGINT NOT NULL,
  scenic_goods_id BIGINT,
  start_time DATETIME,
  end_time DATETIME,
  period_time DOUBLE,
  period_rent_unit DOUBLE,
  rent_amount DECIMAL(10,2),
  period_type TINYINT,
  goods_period_type TINYINT
);

DROP TABLE IF EXISTS order_pay;
CREATE TABLE order_pay (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  order_num VARCHAR(32),
  store_id BIGINT,
  pay_amount DECIMAL(10,2) NOT NULL,
  pay_status TINYINT NOT NULL DEFAULT 0,
  pay_time DATETIME,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- 芝麻信用租赁订单交易流水
DROP TABLE IF EXISTS scenic_applets_order_transaction;
CREATE TABLE scenic_applets_order_transaction (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  out_order_id VARCHAR(64),
  order_num VARCHAR(32),
  alipay_fund_order_no VARCHAR(64),
  pay_amount DECIMAL(10,2),
  pay_status VARCHAR(16),
  trans_no VARCHAR(64),
  pay_time DATETIME,
  create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);
